package com.caldelor.ylk.presentation.softdetail;

import com.android.volley.Response;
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
        // Invalid results are dropped: the view gets neither a loaded nor an error call.
        if(result.isValid()){
            presenter.view.onSoftLoaded(result);
        }
    }
}
