/*
 * Click listener that closes the drawer and reloads goods from page 1, so the current filter and
 * free-shipping choices take effect.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class DrawerCloseRefreshListener implements View.OnClickListener {
    final GoodsListActivity_ activity;

    DrawerCloseRefreshListener(GoodsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeDrawerAndRefresh();
    }
}
