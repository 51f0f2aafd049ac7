package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Click handler that switches the shop home screen to the new goods tab.
 */
class NewGoodsTabClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  NewGoodsTabClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showNewGoodsTab();
  }
}
