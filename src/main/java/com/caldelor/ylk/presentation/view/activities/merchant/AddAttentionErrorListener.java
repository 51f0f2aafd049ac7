/*
 * Error callback passed by MerchantDetailActivity.addAttention to the save-collection request; it
 * only logs the Volley error message under that activity's log tag and leaves the follow button
 * unchanged.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class AddAttentionErrorListener implements Response.ErrorListener {
    final MerchantDetailActivity activity;

    AddAttentionErrorListener(MerchantDetailActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        LogUtil.log(MerchantDetailActivity.TAG, "onErrorResponse = " + error.getMessage());
    }
}
