package com.caldelor.ylk.presentation.view.activities.html;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {
    final DetailWebActivity activity;

    DetailChromeClient(DetailWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Tell the client to set the page title.
     *
     * @param view  The WebView that initiated the callback.
     * @param title A String containing the new title of the document.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.toolbar.setTitle(title);
    }
}
