/*
 * On pull-to-refresh, loads the activity's url field, which is the last page started, and clears
 * the spinner at once instead of waiting for the page to finish.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.support.v4.widget.SwipeRefreshLayout;

class CartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CartHtmlActivity activity;

    CartRefreshListener(CartHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.loadUrl(activity.url);
        activity.swipeRefresh.setRefreshing(false);
    }
}
