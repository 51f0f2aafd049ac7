/*
 * Volley error callback for the splash image request. It logs the failure under the splash log tag
 * and changes no stored state.
 */
package com.caldelor.ylk.presentation.view.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.caldelor.ylk.util.LogUtil;

class SplashImageErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashImageErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.log(SplashActivity.logTag, "启动图获取失败" + error.getMessage());
    }
}
