/*
 * Handles clicks on the cancel view by calling closeSearch, which finishes the search screen
 * without setting a result.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {

    final SearchActivity_ activity;

    CloseActivityClickListener(SearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeSearch();
    }
}
