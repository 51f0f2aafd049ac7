/*
 * Stores the tapped row's name and id as the adapter's selection and redraws the list. The screen
 * stays open until confirm or back.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;
import android.widget.AdapterView;

class GoodsFilterItemClickListener implements AdapterView.OnItemClickListener {
  final GoodsFilterActivity activity;

  GoodsFilterItemClickListener(GoodsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position is used as a direct index into items, the same list the adapter was given in
    // createAdapter.
    activity.adapter.setSelectedName(activity.items.get(position).getName());
    activity.adapter.setDescValue(activity.items.get(position).getId());
    activity.adapter.notifyDataSetChanged();
  }

}
