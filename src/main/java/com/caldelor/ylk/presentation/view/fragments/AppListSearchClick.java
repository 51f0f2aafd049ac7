package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

/**
 * Forwards a view click to AppListFragment_.onSearchClick.
 */
class AppListSearchClick implements View.OnClickListener {
    final AppListFragment_ fragment;

    AppListSearchClick(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.onSearchClick();
    }
}
