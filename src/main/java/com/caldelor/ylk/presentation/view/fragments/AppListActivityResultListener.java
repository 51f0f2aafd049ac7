/*
 * Forwards an activity result unchanged to the owning fragment's onInstallFinished, so that
 * AppListFragment handles install outcomes through the shared ActivityResultListener contract.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.Intent;

import com.caldelor.ylk.presentation.activityresult.ActivityResultListener;

class AppListActivityResultListener implements ActivityResultListener {
    final AppListFragment fragment;

    AppListActivityResultListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onInstallFinished(requestCode, resultCode, data);
    }
}
