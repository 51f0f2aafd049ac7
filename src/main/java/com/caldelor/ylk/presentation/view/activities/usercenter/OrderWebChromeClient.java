/*
 * Copies each page title the WebView reports onto the order screen's toolbar. OrderWebViewClient
 * also sets it when a page finishes, so whichever runs last wins.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OrderWebChromeClient extends WebChromeClient {

    final OrderWebActivity activity;

    OrderWebChromeClient(OrderWebActivity orderWebActivity) {
        this.activity = orderWebActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.toolbar.setTitle(title);
    }
}
