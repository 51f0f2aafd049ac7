/*
 * Logs a failed shop-goods request, then passes the Volley error to the view's onLoadError through
 * the goods presenter.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class ShopGoodsErrorListener implements Response.ErrorListener {
    final ShopGoodsPresenter presenter;
    ShopGoodsErrorListener(ShopGoodsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopGoodsPresenter.TAG, "onErrorResponse = " + volleyError.getMessage());
        presenter.view.onLoadError(volleyError);
    }
}
