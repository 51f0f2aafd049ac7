package com.caldelor.ylk.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

/**
 * Mall home page client: znke:// links go through ZnkeWebViewClient; a failed page shows the error layout.
 */
class ShopWebViewClient extends ZnkeWebViewClient {
    final UShopFragment fragment;

    public ShopWebViewClient(UShopFragment fragment, Context context, Activity activity) {
        super(context, activity);
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.swipeRefreshLayout.setVisibility(View.GONE);
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
