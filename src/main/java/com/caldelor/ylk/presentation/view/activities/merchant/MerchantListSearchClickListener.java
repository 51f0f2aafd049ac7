/*
 * Click handler that opens the search screen from the merchant list by calling openSearch on the
 * activity.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantListSearchClickListener
  implements View.OnClickListener
{
  final MerchantListActivity_ activity;

  MerchantListSearchClickListener(MerchantListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.openSearch();
  }
}
