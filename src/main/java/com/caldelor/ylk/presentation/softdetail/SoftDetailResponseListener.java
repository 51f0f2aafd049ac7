package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.SoftDto;

class SoftDetailResponseListener implements Response.Listener {
    final SoftDetailPresenter presenter;
    SoftDetailResponseListener(SoftDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        // This is an unchecked cast, so the request must deliver a SingleResult of SoftDto.
        SingleResult<SoftDto> response = (SingleResult<SoftDto>) o;
        handleResponse(response);
    }

    public void handleResponse(SingleResult<SoftDto> result){
        // An invalid result becomes an empty VolleyError, so the view shows its error view as for a
        // failed request.
        if(result.isValid()){
            presenter.view.onSoftLoaded(result);
        }else {
            presenter.view.onSoftError(new VolleyError());
        }
    }
}
