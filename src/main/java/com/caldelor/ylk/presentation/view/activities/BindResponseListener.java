/*
 * Volley success callback for the merchant-binding request. It casts the raw response to a result
 * wrapper and saves the merchant id and router MAC to preferences, but only when that result
 * reports success and carries a non-null payload.
 */
package com.caldelor.ylk.presentation.view.activities;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.BindingDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

class BindResponseListener implements Response.Listener {
    BindResponseListener(MerchantBindTask task) {
        this.task = task;
    }

    final MerchantBindTask task;

    public void handleBindingResult(SingleResult<BindingDto> result) {
        if (result.isSuccess()) {
            BindingDto dto = result.getData();
            if (dto != null) {
                String merchantId = dto.getMerID();
                String devMac = dto.getDevMac();
                // These are the two keys MerchantBindTask reads; once both hold non-empty values,
                // later runs of that task skip the binding request.
                PreferenceUtil.putString(ZnkeApplication.getInstance(), "merchant_id", merchantId);
                PreferenceUtil.putString(ZnkeApplication.getInstance(), "router_mac", devMac);
                LogUtil.log(SplashActivity.logTag, "绑定商户成功：商户id： " + merchantId + ";路由器mac：" + devMac);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast without a check, so a response of any other type throws
        // ClassCastException here.
        handleBindingResult((SingleResult) response);
    }
}
