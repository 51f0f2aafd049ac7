/*
 * Handles the resource list reply. A valid SingleResult goes to onResourceLoaded. An invalid one
 * becomes onResourceError with a new empty VolleyError, so both failure kinds reach the same
 * callback.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.ResourceListDto;
import com.caldelor.ylk.util.LogUtil;

class SoftListResponseListener implements Response.Listener {
    final SoftListPresenter presenter;
    SoftListResponseListener(SoftListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onResponse(Object o) {
        // The cast assumes ApiClient delivers a SingleResult for this request. Any other type
        // throws ClassCastException.
        SingleResult<ResourceListDto> response = (SingleResult<ResourceListDto>) o;
        handleResponse(response);
    }
    public void handleResponse(SingleResult<ResourceListDto> result){
        if (result.isValid()) {
            LogUtil.log(presenter.TAG, "response.isSuccess()");
            presenter.callback.onResourceLoaded(result);
        }else {
            presenter.callback.onResourceError(new VolleyError());
        }
    }
}
