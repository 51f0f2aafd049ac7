/*
 * Volley error callback for the merchant-binding request started by MerchantBindTask. It logs the
 * failure message under the splash log tag and stores nothing in preferences.
 */
package com.caldelor.ylk.presentation.view.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.caldelor.ylk.util.LogUtil;

class BindErrorListener implements Response.ErrorListener {
    BindErrorListener(MerchantBindTask task) {
        this.task = task;
    }

    final MerchantBindTask task;

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.log(SplashActivity.logTag, "绑定商户失败： " + error.getMessage());
    }
}
