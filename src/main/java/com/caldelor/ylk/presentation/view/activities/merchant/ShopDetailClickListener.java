package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Click handler that opens the shop detail screen from the shop home screen.
 */
class ShopDetailClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  ShopDetailClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openShopDetail();
  }
}
