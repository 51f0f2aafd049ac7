/*
 * Toolbar navigation handler that goes back one page in the WebView history, or finishes the
 * activity when there is no earlier page.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class HtmlBackClickListener implements View.OnClickListener {
    final BaseHtmlActivity activity;

    HtmlBackClickListener(BaseHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View varArg) {
        if (activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
        } else {
            activity.finish();
        }
    }

}
