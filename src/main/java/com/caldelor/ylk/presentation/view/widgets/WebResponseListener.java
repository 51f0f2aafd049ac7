/*
 * Volley success callback that reads the reply as a ResponseText and hands it back to its
 * ZnkeWebViewClient through returnToOrders.
 */
package com.caldelor.ylk.presentation.view.widgets;

import com.android.volley.Response;

import com.caldelor.ylk.module.message.model.ResponseText;

class WebResponseListener implements Response.Listener {

    final ZnkeWebViewClient viewClient;

    WebResponseListener(ZnkeWebViewClient viewClient) {
        this.viewClient = viewClient;
    }

    @Override
    public void onResponse(Object response) {
        // The cast needs the request to deliver a ResponseText; any other type throws
        // ClassCastException here.
        handleResult((ResponseText) response);
    }

    public void handleResult(ResponseText result) {
        if (result.isSuccess()) {
            viewClient.returnToOrders();
        } else {
            viewClient.returnToOrders();
        }
    }
}
