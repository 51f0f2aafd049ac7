/*
 * Switches the held shop home activity to its dynamic tab, fragment index 3, by calling
 * showDynamicTab on click.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class DynamicTabClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  DynamicTabClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showDynamicTab();
  }
}
