/*
 * Handles a tap on a parent category row. It stores that row's name as the selection and
 * highlights it in the category adapter. It then replaces goodsList with that category's entry
 * from goodsByClassify and refreshes the goods list.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.view.View;

import com.caldelor.ylk.presentation.view.adapter.ShopClassifyClickListener;

class ClassifyItemClickListener implements ShopClassifyClickListener {
  final MerchantClassifyListActivity activity;
  ClassifyItemClickListener(MerchantClassifyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    activity.classifyName = activity.classifyList.get(position).getName();
    activity.classifyAdapter.setSelectedName(activity.classifyName);
    activity.classifyAdapter.notifyDataSetChanged();
    // Looks up the map by the same name stored in classifyName just above, so the highlighted row
    // and the shown goods match.
    activity.goodsList = activity.goodsByClassify.get(activity.classifyList.get(position).getName());
    activity.goodsAdapter.setClasses(activity.goodsList);
    activity.goodsAdapter.notifyDataSetChanged();
  }
}
