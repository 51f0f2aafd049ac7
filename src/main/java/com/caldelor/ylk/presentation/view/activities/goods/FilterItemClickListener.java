/*
 * Handles a tap on a filter row in the drawer. It first records the row index in the activity and
 * then opens the filter child screen for result with request code 102. It passes that filter's
 * items, name and current check name and id, so the choice can be written back to the same row.
 */
package com.caldelor.ylk.presentation.view.activities.goods;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListActivityBase activity;

    FilterItemClickListener(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedFilterIndex = position;
        GoodsFilterChildActivity_.createIntentBuilder(activity)
                .withData(activity.filters.get(position).getItems())
                .withTitle(activity.filters.get(position).getName())
                .withCheck(activity.filters.get(position).getCheckName())
                .withCheckId(activity.filters.get(position).getCheckId())
                .startForResult(102);
    }
}
