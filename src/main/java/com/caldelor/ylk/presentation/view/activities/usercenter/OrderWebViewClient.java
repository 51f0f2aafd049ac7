/*
 * Order-screen WebViewClient built on ZnkeWebViewClient. It sets the toolbar title when a page
 * finishes. On a load error it hides the web view and shows errorLayout until
 * OrderWebActivity.retry reverses that.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

/**
 * 用于订单界面的WebViewClient
 *
 */
class OrderWebViewClient extends ZnkeWebViewClient {

    final OrderWebActivity orderActivity;

    public OrderWebViewClient(OrderWebActivity webActivity, Context context, Activity activity) {
        super(context, activity);
        this.orderActivity = webActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        orderActivity.toolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // super is not called, so on an error only this visibility swap happens.
        orderActivity.webView.setVisibility(View.GONE);
        orderActivity.errorLayout.setVisibility(View.VISIBLE);
    }
}
