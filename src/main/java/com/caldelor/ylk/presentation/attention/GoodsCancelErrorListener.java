/*
 * Volley error listener for removing a followed goods item. It reports the error through
 * onUnfollowError, then logs the error's message.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class GoodsCancelErrorListener implements Response.ErrorListener {
    final GoodsAttentionPresenter presenter;

    GoodsCancelErrorListener(GoodsAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.callback.onUnfollowError(volleyError);
        LogUtil.log(presenter.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
