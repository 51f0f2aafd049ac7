/*
 * Error handler for MyModifyAddressActivity requests that only logs the Volley error message; the
 * user gets no toast and the activity stays open.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class LogErrorListener implements Response.ErrorListener {
    final MyModifyAddressActivity activity;

    LogErrorListener(MyModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.debug(MyModifyAddressActivity.TAG, "onErrorResponse = " + error.getMessage());
    }
}
