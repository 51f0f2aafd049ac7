package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Click handler that opens the merchant search scoped to this shop.
 */
class SearchClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  SearchClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openSearch();
  }
}
