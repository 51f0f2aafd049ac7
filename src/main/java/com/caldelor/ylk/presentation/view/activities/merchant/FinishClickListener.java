/*
 * Closes the shop home screen on click through goBack, which only calls finish on the held
 * activity.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  FinishClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
