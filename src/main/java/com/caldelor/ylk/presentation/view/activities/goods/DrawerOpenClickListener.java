/*
 * Click listener that opens the filter drawer on each click; the drawer's own listener then starts
 * loading filters if needed.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    DrawerOpenClickListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
