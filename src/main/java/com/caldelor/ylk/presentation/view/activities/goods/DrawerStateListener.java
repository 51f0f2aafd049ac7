/*
 * Drawer listener that ignores sliding, closing and state changes and reacts only when the drawer
 * has finished opening, by asking the activity to show the filter spinner and load the filters if
 * they have not loaded yet.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final GoodsListActivityBase activity;

    DrawerStateListener(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.showFilterLoading();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
