/*
 * Chrome client that puts each page title reported by the WebView onto the payment screen's
 * toolbar, after the default handling runs.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PayChromeClient extends WebChromeClient {
    final PayBaseHtmlActivity activity;

    PayChromeClient(PayBaseHtmlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mToolbar.setTitle(title);
    }

}
