/*
 * Click handler that shows the fragment's sort popup; the clicked view is not used.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

class AppListRefreshClick implements View.OnClickListener {
    final AppListFragment fragment;

    AppListRefreshClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.showSortPopup();
    }
}
