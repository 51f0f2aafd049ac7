package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageDetailWebViewClient extends WebViewClient {

    final MessageDetailActivity activity;

    MessageDetailWebViewClient(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
