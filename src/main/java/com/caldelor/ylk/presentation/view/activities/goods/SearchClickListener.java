/*
 * Click listener that calls openSearch on each click, which opens the search screen for result
 * with request code 101.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    SearchClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSearch();
    }
}
