/*
 * Click listener for the distance sort tab: each click calls sortByDistance, which sorts by
 * distance ascending and reloads the goods.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class DistanceSortClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    DistanceSortClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortByDistance();
    }
}
