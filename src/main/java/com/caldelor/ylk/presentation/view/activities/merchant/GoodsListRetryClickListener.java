/*
 * Click handler for the retry button that asks the goods list activity to load the current page
 * again.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class GoodsListRetryClickListener
  implements View.OnClickListener
{
  final MerchantGoodsListActivity_ activity;

  GoodsListRetryClickListener(MerchantGoodsListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.retry();
  }
}
