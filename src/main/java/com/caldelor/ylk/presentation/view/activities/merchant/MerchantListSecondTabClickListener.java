/*
 * Click handler that passes taps on the second tab to onListTabClick, which switches the merchant
 * list to mode 1.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantListSecondTabClickListener
  implements View.OnClickListener
{
  final MerchantListActivity_ activity;

  MerchantListSecondTabClickListener(MerchantListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onListTabClick();
  }
}
