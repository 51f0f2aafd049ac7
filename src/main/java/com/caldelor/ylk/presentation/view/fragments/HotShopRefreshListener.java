/*
 * Pages through the hot-goods list: pulling down restarts at page 1 with an empty list, and
 * pulling up requests the next page; both send the shop id, page, page size and fixed sort order
 * to the presenter.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HotShopRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final HotShopFragment fragment;

    HotShopRefreshListener(HotShopFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting removes the footer and clears footerAdded together, so the flag matches the
        // view; the list is cleared and the adapter notified before the request goes out.
        fragment.currentPage=1;
        fragment.goods.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.footerAdded=false;
        fragment.loadType=1; // refresh
        fragment.presenter.loadGoods(fragment.shopId, Integer.toString(fragment.currentPage),Integer.toString(fragment.pageSize),HotShopFragment.sortOrder);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page counter and loadType are set before the call, so a pull-up after page 1
        // requests "2".
        fragment.currentPage++;
        fragment.loadType=2; // load more
        fragment.presenter.loadGoods(fragment.shopId, Integer.toString(fragment.currentPage),Integer.toString(fragment.pageSize),HotShopFragment.sortOrder);
    }
}
