/*
 * Click handler that hides the root header layout at once and records that choice in preferences.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.util.PreferenceUtil;

class AppListHideHeaderClick implements View.OnClickListener {
    final AppListFragment fragment;

    AppListHideHeaderClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // GONE takes the header out of layout as well as hiding it, so the content below moves up
        // into its space.
        this.fragment.rootHeaderLayout.setVisibility(View.GONE);
        // Storing false under "isrootheadview" keeps the header hidden beyond this
        // view.
        PreferenceUtil.put(this.fragment.getActivity(), "isrootheadview", false);
    }
}
