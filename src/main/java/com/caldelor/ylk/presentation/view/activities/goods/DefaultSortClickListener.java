/*
 * Click listener for the default sort tab: each click calls sortByDefault, which clears the sort
 * field and reloads goods.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class DefaultSortClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    DefaultSortClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortByDefault();
    }
}
