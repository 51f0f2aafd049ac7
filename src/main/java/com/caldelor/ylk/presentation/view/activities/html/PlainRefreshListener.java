/*
 * On pull-to-refresh, loads currentUrl, the last page that finished loading, and stops the spinner
 * immediately. Before any page finishes, currentUrl is still unset.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.support.v4.widget.SwipeRefreshLayout;

class PlainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PlainWebActivity activity;

    PlainRefreshListener(PlainWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.loadUrl(activity.currentUrl);
        activity.swipeRefresh.setRefreshing(false);
    }
}
