/*
 * Handles the reply to unfollowing a shop. Success reports the stored row position through
 * onShopCountChanged. A specific message code clears login data and opens login for request code
 * 107. Any other failure is logged and reported to onUnfollowError with a null error rather than
 * as a toast.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class ShopCancelResponseListener implements Response.Listener {
    final ShopAttentionPresenter presenter;
    /**
     * Row index in the caller's shop list, fixed when the request was made.
     */
    final int position;

    ShopCancelResponseListener(ShopAttentionPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        ResponseText response = (ResponseText) o;
        handleResponse(response);
    }

    public void handleResponse(ResponseText result) {
        if (result.isSuccess()) {
            presenter.callback.onShopCountChanged(position);
            String msg = result.getDetail();
            LogUtil.log(presenter.TAG, "返回了 = " + msg);
        } else {
            String msg = result.getDetail();
            if ("300010".equals(result.getMessage())) {
                //清空缓存，重新登陆
                LoginUtil.clearLoginInfo(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
            } else {
                LogUtil.log(presenter.TAG, "返回了 = " + msg);
                LogUtil.log(presenter.TAG, "返回的code码为" + result.getMessage());
                // Passes null, so onUnfollowError must handle a failure that has no VolleyError.
                presenter.callback.onUnfollowError(null);
            }
        }
    }
}
