/*
 * Forwards each click to openClassify on the held shop home activity, which opens the category
 * list for its shop.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class ClassifyClickListener implements View.OnClickListener {
  final ShopHomeActivity_ activity;
  ClassifyClickListener(ShopHomeActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openClassify();
  }
}
