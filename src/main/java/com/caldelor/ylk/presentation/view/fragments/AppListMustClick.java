/*
 * Click handler that starts AppMustActivity_ from the fragment's activity for a result under
 * request code 101, whatever view was clicked.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.view.View;

import com.caldelor.ylk.presentation.view.activities.app.AppMustActivity_;

class AppListMustClick implements View.OnClickListener {
    final AppListFragment fragment;

    AppListMustClick(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        AppMustActivity_.newIntentBuilder(fragment.getActivity()).startForResult(101);
    }
}
