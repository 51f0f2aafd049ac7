/*
 * Handles the followed-shops list reply. Success hands the ListResult to onShopLoaded. A specific
 * message code clears login data and opens login with request code 107. Any other reply calls
 * onLoadError with a null VolleyError and logs it.
 */
package com.caldelor.ylk.presentation.attention;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopAttentionDto;
import com.caldelor.ylk.presentation.view.activities.usercenter.LoginActivity_;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.LoginUtil;

class ShopAttentionResponseListener implements Response.Listener {
    final ShopAttentionPresenter presenter;

    ShopAttentionResponseListener(ShopAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes ApiClient delivers a ListResult for this request. Any other type throws
        // ClassCastException here.
        ListResult<ShopAttentionDto> response = (ListResult<ShopAttentionDto>) o;
        handleResponse(response);
    }

    public void handleResponse(ListResult<ShopAttentionDto> result) {
        if (result.isSuccess()) {
            LogUtil.log(presenter.TAG, "isSuccess = " + result.isSuccess());
            presenter.callback.onShopLoaded(result);
        }else if ("300010".equals(result.getMessage())){
            //清空缓存，重新登陆
            LoginUtil.clearLoginInfo(presenter.context);
            LoginActivity_.newIntentBuilder(presenter.context).startForResult(107);
        } else {
            presenter.callback.onLoadError((VolleyError) null);
            LogUtil.log(presenter.TAG, "返回了错误");
        }
    }
}
