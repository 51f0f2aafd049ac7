/*
 * Pull-to-refresh handler for the payment screen that reloads currentUrl and clears the spinner at
 * once, without waiting for the load.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.support.v4.widget.SwipeRefreshLayout;

class PayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PayBaseHtmlActivity activity;

    PayRefreshListener(PayBaseHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mWebView.loadUrl(activity.currentUrl);
        activity.refreshLayout.setRefreshing(false);
    }

}
