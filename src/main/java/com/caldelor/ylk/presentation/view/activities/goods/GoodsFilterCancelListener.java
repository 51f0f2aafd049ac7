/*
 * Passes a tap on the filter screen's back view to cancelSelection, which closes the screen with
 * RESULT_CANCELED.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class GoodsFilterCancelListener implements View.OnClickListener {
  final GoodsFilterChildActivity_ activity;

  GoodsFilterCancelListener(GoodsFilterChildActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.cancelSelection();
  }

}
