package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

/**
 * Click handler for the retry button that reloads the classify data.
 */
class RetryClickListener implements View.OnClickListener {
  final MerchantClassifyListActivity_ activity;
  RetryClickListener(MerchantClassifyListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.retryLoad();
  }
}
