/*
 * Volley error listener for AppDetailActivity that only logs the error message under the
 * activity's tag. It changes no state and shows nothing to the user.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class VolleyErrorListener implements Response.ErrorListener {

    final AppDetailActivity activity;

    VolleyErrorListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.info(AppDetailActivity.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
