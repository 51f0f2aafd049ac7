/*
 * Listener that holds an AppListFragment_ and ignores the clicked view, so every view it is
 * attached to makes the same download manager call.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to AppListFragment.openDownloadManager.
 */
class AppListDownloadClick implements View.OnClickListener {
    final AppListFragment_ fragment;

    AppListDownloadClick(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openDownloadManager();
    }
}
