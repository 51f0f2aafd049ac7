/*
 * Popup item that switches the screen to goods mode. When not already in mode 1, it shows the
 * goods panel, reloads the categories behind the loading dialog, sets mode 1 and relabels the
 * field. The popup closes either way.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.view.View;

class SwitchToGoodsClickListener implements View.OnClickListener {

    final SearchActivityBase activity;

    SwitchToGoodsClickListener(SearchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchMode != 1) {
            activity.goodsContainer.setVisibility(View.VISIBLE);
            activity.shopContainer.setVisibility(View.GONE);
            activity.shopCategories.clear();
            activity.loadingDialog.show();
            activity.searchConfirmButton.setVisibility(View.GONE);
            activity.categoryPresenter.loadClassify();
            activity.searchMode = 1;
            activity.modeLabel.setText("商品");
            activity.searchInput.setHint("搜索商品");
        }
        activity.hidePopup();
    }
}
