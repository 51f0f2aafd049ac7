/*
 * Handles the detail toolbar's back arrow like the back key: it steps back in the WebView history
 * while there is one, and finishes the activity otherwise.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class DetailNavClickListener implements View.OnClickListener {
    final DetailWebActivity activity;

    DetailNavClickListener(DetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
