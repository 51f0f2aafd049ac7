/*
 * Click listener that calls resetFilters, which restores the saved filter snapshot and unchecks
 * free shipping without reloading.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    ResetFilterClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetFilters();
    }
}
