/*
 * Click listener that only closes the drawer on each click, without reloading goods or applying
 * the filter choices.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    DrawerCloseClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeDrawer();
    }
}
