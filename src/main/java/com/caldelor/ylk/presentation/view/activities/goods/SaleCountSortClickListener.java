/*
 * Click listener for the sales sort tab: each click calls sortBySales, which sorts by sale count
 * descending and reloads.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class SaleCountSortClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    SaleCountSortClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortBySales();
    }
}
