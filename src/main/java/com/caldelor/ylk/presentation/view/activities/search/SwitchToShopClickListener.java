/*
 * Popup item that switches to shop mode. When not already in mode 2, it shows the shop panel,
 * empties the history, sets mode 2, relabels the field and loads shop history. The popup always
 * closes.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

class SwitchToShopClickListener implements View.OnClickListener {

    final SearchActivityBase activity;

    SwitchToShopClickListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchMode != 2) {
            activity.goodsContainer.setVisibility(View.GONE);
            activity.shopContainer.setVisibility(View.VISIBLE);
            activity.historyItems.clear();
            activity.searchMode = 2;
            activity.modeLabel.setText("商铺");
            activity.searchInput.setHint("搜索商铺");
            // searchMode must already be 2 here, because loadHistory is given the current mode.
            activity.searchPresenter.loadHistory(activity.searchMode);
        }
        activity.hidePopup();
    }
}
