/*
 * Pull-to-refresh listener for followed shops: pulling down clears the fragment's merchants and
 * reloads them all from the presenter, while pulling up is empty, so the list is never paged.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionMerchantRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AttentionMerchantFragment fragment;

    AttentionMerchantRefreshListener(AttentionMerchantFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.clearMerchants();
        fragment.presenter.loadShopAttention();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
