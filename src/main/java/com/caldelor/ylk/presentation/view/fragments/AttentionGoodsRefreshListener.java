/*
 * Pull-to-refresh listener for followed goods: pulling down empties the fragment's goods and asks
 * the presenter to load all follows again, while pulling up does nothing, so this list is never
 * paged.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AttentionGoodsFragment fragment;

    AttentionGoodsRefreshListener(AttentionGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.clearGoods();
        fragment.presenter.loadGoodsAttention();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
