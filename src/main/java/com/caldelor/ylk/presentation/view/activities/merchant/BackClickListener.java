/*
 * Closes the category list screen by calling finish on the held activity; it is set as that
 * screen's toolbar navigation listener.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final MerchantClassifyListActivity activity;
  BackClickListener(MerchantClassifyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
