/*
 * Volley error listener for unfollowing a shop. It reports the error through onUnfollowError, then
 * logs its message.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ShopCancelErrorListener implements Response.ErrorListener {
    final ShopAttentionPresenter presenter;

    ShopCancelErrorListener(ShopAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.callback.onUnfollowError(volleyError);
        LogUtil.log(presenter.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
