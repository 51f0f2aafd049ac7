/*
 * Click listener that forwards any click to dialMobile of the held ShopDetailActivity_, ignoring
 * which view was clicked.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class ShopMobileClickListener implements View.OnClickListener {
    final ShopDetailActivity_ activity;

    ShopMobileClickListener(ShopDetailActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dialMobile();
    }
}
