package com.caldelor.ylk.presentation.view.activities.goods;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullDownToRefresh restarts from page 1. onPullUpToRefresh asks for the next page and sets
 * requestType 2, so a failure rolls pageNo back.
 */
class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodsListActivityBase activity;

    GoodsListRefreshListener(GoodsListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ++activity.pageNo;
        activity.requestType = 2;
        activity.loadGoods(true);
    }
}
