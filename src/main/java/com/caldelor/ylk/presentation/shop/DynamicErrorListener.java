/*
 * Volley error callback for the shop dynamics request: logs the error message under
 * DynamicListPresenter's tag, then forwards the error to the owner's fragment through onLoadError.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class DynamicErrorListener implements Response.ErrorListener {

    final DynamicListPresenter owner;

    DynamicErrorListener(DynamicListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logError(DynamicListPresenter.TAG, "onErrorResponse = " + error.getMessage());
        owner.fragment.onLoadError(error);
    }
}
