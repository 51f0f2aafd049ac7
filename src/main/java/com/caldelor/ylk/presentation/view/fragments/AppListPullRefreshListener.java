/*
 * Pull-to-refresh listener that drives paging: pulling down reloads from page 1, pulling up asks
 * for the next page, and loadMode records which kind of load is in flight.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AppListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AppListFragment fragment;

    AppListPullRefreshListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The list is cleared and the page reset before the request, so page 1 replaces the old
        // rows.
        this.fragment.clearList();
        this.fragment.currentPage = 1;
        this.fragment.loadMode = 1;
        this.fragment.loader.loadSoftList(this.fragment.currentPage, this.fragment.pageSize);
        this.fragment.updateHeaderVisibility();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page advances before the request; from page 3, the next request asks for page 4 with
        // the same pageSize.
        this.fragment.currentPage++;
        this.fragment.loadMode = 2;
        this.fragment.loader.loadSoftList(this.fragment.currentPage, this.fragment.pageSize);
    }
}
