/*
 * Click listener that forwards any click to dialTelephone of the held ShopDetailActivity_,
 * ignoring which view was clicked.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class ShopTelephoneClickListener implements View.OnClickListener {
    final ShopDetailActivity_ activity;

    ShopTelephoneClickListener(ShopDetailActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dialTelephone();
    }
}
