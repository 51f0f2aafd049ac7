/*
 * Volley error callback that, on any failed request, calls returnToOrders on the ZnkeWebViewClient
 * it was built with.
 */
package com.caldelor.ylk.presentation.view.widgets;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WebErrorListener implements Response.ErrorListener {

    final ZnkeWebViewClient viewClient;

    WebErrorListener(ZnkeWebViewClient viewClient) {
        this.viewClient = viewClient;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewClient.returnToOrders();
    }
}
