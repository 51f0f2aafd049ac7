/*
 * Logs a failed shop-category request, then passes the Volley error to the view's onError,
 * reaching the view through the child-classify presenter.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class ChildClassifyErrorListener implements Response.ErrorListener {
    final ShopChildClassifyPresenter presenter;
    ChildClassifyErrorListener(ShopChildClassifyPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopChildClassifyPresenter.TAG, "onErrorResponse = " + volleyError.getMessage());
        presenter.view.onError(volleyError);
    }
}
