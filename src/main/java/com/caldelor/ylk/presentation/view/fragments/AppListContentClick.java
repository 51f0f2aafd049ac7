package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * The download entry of the app list opens download management.
 */
class AppListContentClick implements View.OnClickListener {
    final AppListFragment_ fragment;

    AppListContentClick(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.openDownloadManager();
    }
}
