/*
 * Handles a Volley reply for shop dynamics. On success it appends the page to the owner's list and
 * picks a fragment callback; on failure it reports only the detail text.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.DynamicDto;
import com.caldelor.ylk.presentation.model.dto.ShopDynamicDto;

import java.util.ArrayList;

class DynamicResponseListener implements Response.Listener<ObjectResult<ShopDynamicDto>> {

    final DynamicListPresenter owner;

    DynamicResponseListener(DynamicListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ObjectResult<ShopDynamicDto> objectResult) {
        handleResponse(objectResult);
    }

    public void handleResponse(ObjectResult<ShopDynamicDto> result) {
        if (result.isSuccess()) {
            ShopDynamicDto data = result.getData();
            ArrayList<DynamicDto> dynamic = data.getResult();
            if (dynamic != null) {
                owner.dynamics.addAll(dynamic);
            }
            // The test is on the accumulated list, not this page: after earlier pages, an empty
            // page still fires onDynamicLoaded with the current result.
            if (owner.dynamics != null && owner.dynamics.size() > 0) {
                owner.fragment.onDynamicLoaded(result);
            } else {
                owner.fragment.onStatusReceived(result.getDetail());
            }
        } else {
            owner.fragment.onStatusReceived(result.getDetail());

        }
    }

}
