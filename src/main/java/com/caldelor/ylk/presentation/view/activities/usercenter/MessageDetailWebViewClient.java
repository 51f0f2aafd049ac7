/*
 * Keeps all link navigation inside the message WebView and limits it to web addresses.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageDetailWebViewClient extends WebViewClient {

    final MessageDetailActivity activity;

    MessageDetailWebViewClient(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            view.loadUrl(url);
        }
        // Returning true for every address means the WebView never follows a link on its own. http
        // and https links were reloaded above; any other scheme, such as mailto, is dropped.
        return true;
    }
}
