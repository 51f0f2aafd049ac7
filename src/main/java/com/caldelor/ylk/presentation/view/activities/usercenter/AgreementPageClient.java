/*
 * Keeps user-agreement links inside AgreementActivity's web view and copies each finished page's
 * title onto its toolbar. On a load error it hides the web view and shows the activity's
 * loadingLayout.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 用于用户协议界面的WebViewClient
 *
 */
class AgreementPageClient extends WebViewClient {
    final AgreementActivity host;

    AgreementPageClient(AgreementActivity agreementActivity) {
        host = agreementActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.toolbar.setTitle(view.getTitle());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link in this same view and returning true stops the system from handing it
        // to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        host.loadingLayout.setVisibility(View.VISIBLE);
        host.webView.setVisibility(View.GONE);
    }
}
