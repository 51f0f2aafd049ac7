/*
 * Volley error listener for the followed-shops list request. It logs the error message, then
 * reports the error to the callback as a load error.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ShopAttentionErrorListener implements Response.ErrorListener {
    final ShopAttentionPresenter presenter;

    ShopAttentionErrorListener(ShopAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.log(presenter.TAG, "onErrorResponse = " + volleyError.getMessage());
        presenter.callback.onLoadError(volleyError);
    }
}
