package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Click handler that switches the shop home screen back to the page tab.
 */
class PageTabClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  PageTabClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showPageTab();
  }
}
