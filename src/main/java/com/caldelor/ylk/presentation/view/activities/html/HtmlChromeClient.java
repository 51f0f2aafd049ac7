/*
 * Chrome client that copies each page title the WebView reports into the activity's toolbar, after
 * the default handling.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlChromeClient extends WebChromeClient {
    final BaseHtmlActivity activity;

    HtmlChromeClient(BaseHtmlActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.mToolbar.setTitle(title);
    }

}
