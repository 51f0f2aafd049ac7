/*
 * Passes a failed category request straight to the view's onError, without logging it as the other
 * error listeners do.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassifyErrorListener implements Response.ErrorListener {
    final ShopClassifyPresenter presenter;
    ClassifyErrorListener(ShopClassifyPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.view.onError(volleyError);
    }
}
