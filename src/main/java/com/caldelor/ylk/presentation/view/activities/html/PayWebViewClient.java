package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class PayWebViewClient extends ZnkeWebViewClient {
    final PayBaseHtmlActivity activity2;

    public PayWebViewClient(PayBaseHtmlActivity htmlActivity, Context context, Activity activity) {
        super(context, activity);
        this.activity2 = htmlActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity2.currentUrl = url;
        activity2.mToolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity2.refreshLayout.setVisibility(View.GONE);
        activity2.errorLayout.setVisibility(View.VISIBLE);
    }

}
