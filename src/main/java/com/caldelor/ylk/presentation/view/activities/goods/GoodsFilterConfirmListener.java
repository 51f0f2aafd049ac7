/*
 * Passes a tap on the filter screen's confirm view to confirmSelection, which returns the
 * adapter's chosen name and id with RESULT_OK.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;

class GoodsFilterConfirmListener implements View.OnClickListener {
  final GoodsFilterChildActivity_ activity;

  GoodsFilterConfirmListener(GoodsFilterChildActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmSelection();
  }

}
