/*
 * Forwards each click to contactShop on the held shop home activity, which opens the detail screen
 * with contact fields.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class ContactShopClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  ContactShopClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.contactShop();
  }
}
