/*
 * Click handler for the merchant list's back control that calls onBackNavigation on the activity
 * it was given.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

class MerchantListBackClickListener
  implements View.OnClickListener
{
  final MerchantListActivity_ activity;

  MerchantListBackClickListener(MerchantListActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackNavigation();
  }
}
