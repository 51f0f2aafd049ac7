/*
 * Click listener for the price sort tab: each click calls sortByPrice, which sorts by sale price
 * ascending and reloads.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class SalePriceSortClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    SalePriceSortClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortByPrice();
    }
}
