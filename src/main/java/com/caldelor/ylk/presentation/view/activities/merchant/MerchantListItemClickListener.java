/*
 * Opens the shop for a tapped merchant row. Header and footer rows are skipped, and the header
 * count is subtracted, so position 2 with one header opens shop index 1.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;
import android.widget.AdapterView;

class MerchantListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MerchantListPage activity;

  MerchantListItemClickListener(MerchantListPage activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.activity.isLoadableItem(position)) {
      this.activity.presenter.openShop(position - this.activity.listView.getHeaderViewsCount());
    }
  }
}
