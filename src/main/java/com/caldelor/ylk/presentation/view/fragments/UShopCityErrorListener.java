/*
 * Volley error listener for the city list request that logs the error message, closes the
 * fragment's loading dialog and shows a toast asking the user to retry later.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class UShopCityErrorListener implements Response.ErrorListener {
    final UShopFragment fragment;

    UShopCityErrorListener(UShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.log(UShopFragment.TAG, "onErrorResponse = " + volleyError.getMessage());
        this.fragment.loadingDialog.dismiss();
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络状态不好，请稍候重试");
    }
}
