/*
 * Handles the reply to removing a followed goods item, keeping the row position chosen when the
 * request was made. On success, the callback learns which position changed. On failure, the code
 * either forces a fresh login or shows the server's detail text in a long toast.
 */
package com.caldelor.ylk.presentation.attention;

import android.widget.Toast;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class GoodsCancelResponseListener implements Response.Listener {
    final GoodsAttentionPresenter presenter;
    /**
     * Index of the removed row in the caller's list, fixed when the request was created.
     */
    final int position;

    GoodsCancelResponseListener(GoodsAttentionPresenter presenter, int position) {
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
            presenter.callback.onGoodsCountChanged(position);
            String msg = result.getDetail();
            LogUtil.log(presenter.TAG, "返回了 = " + msg);
        }else {
            String msg = result.getDetail();
            // This message code clears login data and opens login instead of showing a toast. Both
            // failure paths still log the detail and the code.
            if ("300010".equals(result.getMessage())) {
                //清空缓存，重新登陆
                LoginUtil.clearLoginInfo(presenter.context);
                LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
            }else {
                Toast.makeText(presenter.context, msg, Toast.LENGTH_LONG).show();
            }
            LogUtil.log(presenter.TAG, "返回了 = " + msg);
            LogUtil.log(presenter.TAG, "返回的code码为" + result.getMessage());
        }
    }
}
