/*
 * Click handler that passes taps on the location tab to onLbsTabClick on the activity.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantListLbsTabClickListener
  implements View.OnClickListener
{
  final MerchantListActivity_ activity;

  MerchantListLbsTabClickListener(MerchantListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onLbsTabClick();
  }
}
