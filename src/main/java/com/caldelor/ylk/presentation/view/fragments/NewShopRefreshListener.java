/*
 * Pages through the new-goods list: pulling down returns to page 1 and empties the list, and
 * pulling up moves to the next page; each then asks the presenter for that page with the shop id,
 * page size and fixed sort type.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewShopRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewShopFragment fragment;

    NewShopRefreshListener(NewShopFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is notified right after the clear, and loadingFooterAdded is reset together
        // with the footer's removal, so both match what the ListView shows.
        fragment.pageNo=1;
        fragment.goodsList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.removeFooterView(fragment.footerView);
        fragment.loadingFooterAdded=false;
        fragment.loadType=1; // refresh
        fragment.presenter.loadGoods(fragment.shopId, Integer.toString(fragment.pageNo),Integer.toString(fragment.pageSize),NewShopFragment.sortType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page numbers go out as decimal strings, so a pull-up from page 3 requests "4"; loadType
        // 2 is set before that call.
        fragment.pageNo++;
        fragment.loadType=2; // load more
        fragment.presenter.loadGoods(fragment.shopId, Integer.toString(fragment.pageNo),Integer.toString(fragment.pageSize),NewShopFragment.sortType);
    }
}
