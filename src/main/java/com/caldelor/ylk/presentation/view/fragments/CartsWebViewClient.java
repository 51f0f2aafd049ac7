package com.caldelor.ylk.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.caldelor.ylk.presentation.view.widgets.ZnkeWebViewClient;

/**
 * Cart page client: znke:// links go through ZnkeWebViewClient; a failed page shows the error layout.
 */
class CartsWebViewClient extends ZnkeWebViewClient {
    final CartsFragment fragment;

    public CartsWebViewClient(CartsFragment fragment, Context context, Activity activity) {
        super(context, activity);
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
