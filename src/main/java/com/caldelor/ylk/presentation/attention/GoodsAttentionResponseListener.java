/*
 * Handles the followed-goods list reply. A successful ListResult goes to onGoodsLoaded. One
 * specific message code clears stored login data and opens the login screen. Any other reply
 * becomes a load error with no VolleyError attached.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.GoodsAttentionDto;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class GoodsAttentionResponseListener implements Response.Listener {
    final GoodsAttentionPresenter presenter;

    GoodsAttentionResponseListener(GoodsAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes ApiClient delivers a ListResult for this request. Any other type throws
        // ClassCastException here.
        ListResult<GoodsAttentionDto> response = (ListResult<GoodsAttentionDto>) o;
        handleResponse(response);
    }

    public void handleResponse(ListResult<GoodsAttentionDto> result) {
        if (result.isSuccess()) {
            LogUtil.log(presenter.TAG, "isSuccess = " + result.isSuccess());
            presenter.callback.onGoodsLoaded(result);
        }else if ("300010".equals(result.getMessage())){
            //清空缓存，重新登陆
            LoginUtil.clearLoginInfo(presenter.context);
            // 107 is the request code under which the login screen's result returns.
            LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
        }else {
            // Passes null as the error, so onLoadError must cope with a missing VolleyError.
            presenter.callback.onLoadError((VolleyError) null);
            LogUtil.log(presenter.TAG, "返回了错误");
        }
    }
}
