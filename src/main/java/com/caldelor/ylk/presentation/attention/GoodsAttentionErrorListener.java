/*
 * Volley error listener for the followed-goods list request. It logs the failure and passes the
 * error to the presenter's callback as a load error.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class GoodsAttentionErrorListener implements Response.ErrorListener {
    final GoodsAttentionPresenter presenter;

    GoodsAttentionErrorListener(GoodsAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.log(presenter.TAG, "关注商品列表onErrorResponse");
        presenter.callback.onLoadError(volleyError);
    }
}
