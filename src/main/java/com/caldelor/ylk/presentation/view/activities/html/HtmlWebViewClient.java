package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class HtmlWebViewClient extends ZnkeWebViewClient {
    final BaseHtmlActivity activity3;

    public HtmlWebViewClient(BaseHtmlActivity htmlActivity, Context context, Activity activity) {
        super(context, activity);
        this.activity3 = htmlActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity3.currentUrl = url;
        activity3.mToolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity3.refreshLayout.setVisibility(View.GONE);
        activity3.errorLayout.setVisibility(View.VISIBLE);
    }

}
