/*
 * Click listener for the newest sort tab: each click calls sortByNewest, which sorts by creation
 * time descending and reloads.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class NewestSortClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    NewestSortClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortByNewest();
    }
}
