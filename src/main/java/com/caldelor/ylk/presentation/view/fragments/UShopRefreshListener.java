/*
 * Swipe-refresh listener that reloads the fragment's homeUrl in its web view.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class UShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UShopFragment fragment;

    UShopRefreshListener(UShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.webView.loadUrl(this.fragment.homeUrl);
        // The spinner is turned off right after loadUrl returns, without waiting for the page to
        // finish loading.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
