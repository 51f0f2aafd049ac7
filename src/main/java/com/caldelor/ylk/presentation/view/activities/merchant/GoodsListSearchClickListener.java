/*
 * Click handler that opens the search screen from the goods list by calling openSearch on the
 * activity.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class GoodsListSearchClickListener
  implements View.OnClickListener
{
  final MerchantGoodsListActivity_ activity;

  GoodsListSearchClickListener(MerchantGoodsListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.openSearch();
  }
}
