/*
 * Click handler that closes the goods list screen by calling finishPage on the activity it was
 * built with.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class GoodsListBackClickListener
  implements android.view.View.OnClickListener
{
  final MerchantGoodsListActivity_ activity;

  GoodsListBackClickListener(MerchantGoodsListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finishPage();
  }
}
