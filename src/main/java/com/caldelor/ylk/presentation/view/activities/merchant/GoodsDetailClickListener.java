/*
 * Opens the goods detail web page for a tapped row of the merchant goods list, passing the row's
 * fashion id both inside the page address and as its own extra.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.presentation.view.activities.html.DetailWebActivity_;

class GoodsDetailClickListener
  implements AdapterView.OnItemClickListener
{
  final MerchantGoodsListPage activity;

  GoodsDetailClickListener(MerchantGoodsListPage activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Header and footer rows fail this check. Subtracting the header count turns a list position
    // into an index into goods, so position 1 with one header opens goods[0].
    if (this.activity.isLoadableItem(position)) {
      DetailWebActivity_.intent(this.activity).withUrl(
              "http://mb2c.mall.example/view/goods/shangpinxiangqing.jsp?fashionId=" + this.activity.goods.get(position - this.activity.listView.getHeaderViewsCount()).getFashionId()
      ).withFashionId(this.activity.goods.get(position - this.activity.listView.getHeaderViewsCount()).getFashionId()).start();
    }
  }
}
