/*
 * Switches the held shop home activity to its hot goods tab, fragment index 2, by calling
 * showHotGoodsTab on click.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class HotGoodsTabClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  HotGoodsTabClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showHotGoodsTab();
  }
}
