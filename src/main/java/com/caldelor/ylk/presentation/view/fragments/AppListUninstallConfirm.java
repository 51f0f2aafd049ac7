/*
 * Dialog button listener that, whichever button it is attached to, starts DownLoadManagement_ from
 * the fragment's host field, with a launch flag value set on the builder before start.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.DialogInterface;

import com.caldelor.ylk.presentation.view.activities.download.DownLoadManagement_;

class AppListUninstallConfirm implements DialogInterface.OnClickListener {
    final AppListFragment fragment;

    AppListUninstallConfirm(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownLoadManagement_.intent(this.fragment.host).flags(268435456).start();
    }
}
