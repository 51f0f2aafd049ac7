/*
 * Web view callbacks for PlainWebActivity. A finished page becomes currentUrl and sets the toolbar
 * title, and a load error hides the refresh layout and shows errorView.
 */
package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class PlainWebViewClient extends ZnkeWebViewClient {
    final PlainWebActivity plainActivity;

    public PlainWebViewClient(PlainWebActivity plainActivity, Context context, Activity activity) {
        super(context, activity);
        this.plainActivity = plainActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Recorded on finish rather than on start, so a refresh during a load goes back to the
        // previous finished page.
        plainActivity.currentUrl = url;
        plainActivity.toolbar.setTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        plainActivity.swipeRefresh.setVisibility(View.GONE);
        plainActivity.errorView.setVisibility(View.VISIBLE);
    }
}
