/*
 * Volley error listener for the resource list request. It logs a fixed line and passes the error
 * to the callback's onResourceError.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class SoftListErrorListener implements Response.ErrorListener {
    final SoftListPresenter presenter;
    SoftListErrorListener(SoftListPresenter presenter) {this.presenter = presenter;}
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.log(presenter.TAG, "发现列表onErrorResponse");
        presenter.callback.onResourceError(volleyError);
    }
}
