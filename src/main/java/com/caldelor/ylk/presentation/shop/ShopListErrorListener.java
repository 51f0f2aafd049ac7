/*
 * Volley error callback for the shop search request; passes the error straight to the owner's
 * fragment through onLoadError, without logging.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListErrorListener implements Response.ErrorListener {

    final ShopListPresenter owner;

    ShopListErrorListener(ShopListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.fragment.onLoadError(error);
    }
}
