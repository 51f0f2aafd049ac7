/*
 * Listener that holds an AppListFragment_ and starts SearchActivity_ from that fragment's activity
 * through its intent builder on every click, regardless of which view was clicked.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.presentation.view.activities.search.SearchActivity_;

/**
 * Opens the search screen.
 */
class AppListSearchClick implements View.OnClickListener {
    final AppListFragment_ fragment;

    AppListSearchClick(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        SearchActivity_.intentBuilder(this.fragment.getActivity()).start();
    }
}
