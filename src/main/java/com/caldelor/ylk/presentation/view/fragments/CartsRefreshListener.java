/*
 * Swipe-to-refresh handler for the cart web page: it reloads the cart URL in the fragment's
 * WebView and clears the refreshing indicator at once, without waiting for the page to finish.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class CartsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CartsFragment fragment;

    CartsRefreshListener(CartsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        fragment.webView.loadUrl(fragment.cartUrl);
        fragment.refreshLayout.setRefreshing(false);
    }
}
