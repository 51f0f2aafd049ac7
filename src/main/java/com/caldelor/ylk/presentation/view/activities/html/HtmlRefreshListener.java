/*
 * Pull-to-refresh handler that reloads currentUrl and then clears the spinner at once, without
 * waiting for the page to load.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.support.v4.widget.SwipeRefreshLayout;

class HtmlRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseHtmlActivity activity;

    HtmlRefreshListener(BaseHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mWebView.loadUrl(activity.currentUrl);
        activity.refreshLayout.setRefreshing(false);
    }

}
