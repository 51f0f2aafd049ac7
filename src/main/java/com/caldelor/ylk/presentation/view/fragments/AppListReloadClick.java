package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * The reload button of the error view asks for the list again.
 */
class AppListReloadClick implements View.OnClickListener {
    final AppListFragment_ fragment;

    AppListReloadClick(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.startLoading();
    }
}
