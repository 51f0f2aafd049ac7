/*
 * Handles the cart toolbar's back arrow like the back key: it steps back in the WebView history
 * while there is one, and finishes the activity otherwise.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.view.View;

class CartNavClickListener implements View.OnClickListener {
    final CartHtmlActivity activity;

    CartNavClickListener(CartHtmlActivity activity) {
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
