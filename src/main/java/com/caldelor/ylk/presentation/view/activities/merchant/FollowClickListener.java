/*
 * Calls follow on the held shop home activity; it follows when a token is stored and otherwise
 * opens login.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  FollowClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.follow();
  }
}
