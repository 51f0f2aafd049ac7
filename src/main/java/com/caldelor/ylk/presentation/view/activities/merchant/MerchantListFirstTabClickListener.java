/*
 * Click handler that passes taps on the first tab to onNearbyTabClick, which switches the merchant
 * list to mode 2.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantListFirstTabClickListener
  implements View.OnClickListener
{
  final MerchantListActivity_ activity;
  
  MerchantListFirstTabClickListener(MerchantListActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.onNearbyTabClick();
  }
}
