/*
 * Error callback for the follow-state query that MerchantDetailActivity.cancelAttention sends on
 * resume; it logs the Volley message and shows a network-error toast through the application
 * context, leaving the follow button as it was.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class CancelAttentionErrorListener implements Response.ErrorListener {
    final MerchantDetailActivity activity;

    CancelAttentionErrorListener(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        LogUtil.log(MerchantDetailActivity.TAG, "onErrorResponse =requestIsAttention " + error.getMessage());
        ToastUtil.showToast(ZnkeApplication.getInstance(), "网络异常！");
    }
}
