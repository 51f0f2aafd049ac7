/*
 * Handles a tap on a subcategory row by starting the goods list screen with four values: the
 * selected parent name, the row's name and path, and the shop id.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.ShopCategoryClickListener;

class GoodsItemClickListener implements ShopCategoryClickListener {
  final MerchantClassifyListActivity activity;
  GoodsItemClickListener(MerchantClassifyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    MerchantGoodsListActivity_.intentBuilder(activity).withParentClassify(activity.classifyName).withChildClassify(activity.goodsList.get(position).getName()).withCategoryPath(activity.goodsList.get(position).getPath()).withShopId(activity.shopId).start();
    // Finishing here removes the category screen from the back stack, so going back from the goods
    // list skips it.
    activity.finish();
  }
}
