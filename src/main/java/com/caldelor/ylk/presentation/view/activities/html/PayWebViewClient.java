/*
 * WebView client for PayBaseHtmlActivity that adds page state to ZnkeWebViewClient's handling.
 * Each finished page sets currentUrl, which is used for pull-to-refresh, and puts the page title
 * on the toolbar. A load error hides the refresh layout and shows the error layout, and reloadPage
 * reverses that.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class PayWebViewClient extends ZnkeWebViewClient {
    final PayBaseHtmlActivity htmlActivity;

    public PayWebViewClient(PayBaseHtmlActivity htmlActivity, Context context, Activity activity) {
        super(context, activity);
        this.htmlActivity = htmlActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only finished loads update currentUrl, so a refresh repeats the last completed page.
        htmlActivity.currentUrl = url;
        htmlActivity.mToolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Swaps the page for the error layout; reloadPage swaps them back.
        htmlActivity.refreshLayout.setVisibility(View.GONE);
        htmlActivity.errorLayout.setVisibility(View.VISIBLE);
    }

}
