/*
 * Click handler that starts AppUninstallActivity_ with an explicit intent, using the fragment's
 * activity as the context for the target class.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;
import android.view.View;

import com.caldelor.ylk.presentation.view.activities.app.AppUninstallActivity_;

class AppListUninstallClick implements View.OnClickListener {
    final AppListFragment fragment;

    AppListUninstallClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), AppUninstallActivity_.class);
        // The launch goes through the fragment, so it needs the fragment to be attached to an
        // activity when clicked.
        this.fragment.startActivity(intent);
    }
}
