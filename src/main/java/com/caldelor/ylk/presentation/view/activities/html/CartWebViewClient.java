package com.caldelor.ylk.presentation.view.activities.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

class CartWebViewClient extends ZnkeWebViewClient {
    final CartHtmlActivity cartActivity;

    public CartWebViewClient(CartHtmlActivity cartActivity, Context context, Activity activity) {
        super(context, activity);
        this.cartActivity = cartActivity;
    }

    /**
     * Notify the host application that a page has started loading. This method
     * is called once for each main frame load so a page with iframes or
     * framesets will call onPageStarted one time for the main frame. This also
     * means that onPageStarted will not be called when the contents of an
     * embedded frame changes, i.e. clicking a link whose target is an iframe.
     *
     * @param view    The WebView that is initiating the callback.
     * @param url     The url to be loaded.
     * @param favicon The favicon for this page if it already exists.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        cartActivity.url = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (cartActivity.toolbar.getMenu() != null) {
            cartActivity.toolbar.getMenu().clear();
        }
        cartActivity.toolbar.setTitle(view.getTitle());
    }

    /**
     * Report an error to the host application. These errors are unrecoverable
     * (i.e. the main resource is unavailable). The errorCode parameter
     * corresponds to one of the ERROR_* constants.
     *
     * @param view        The WebView that is initiating the callback.
     * @param errorCode   The error code corresponding to an ERROR_* value.
     * @param description A String describing the error.
     * @param failingUrl  The url that failed to load.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        cartActivity.swipeRefresh.setVisibility(View.GONE);
        cartActivity.errorView.setVisibility(View.VISIBLE);
    }
}
