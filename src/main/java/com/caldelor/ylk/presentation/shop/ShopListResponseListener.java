/*
 * Handles a Volley reply for a shop search. On success the page is appended to the owner's shops
 * list, and the fragment gets either the result or the detail text; a failed reply sends only the
 * detail.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopListReponseDto;

import java.util.ArrayList;

class ShopListResponseListener implements Response.Listener<ObjectResult<ShopListReponseDto>> {

    final ShopListPresenter owner;

    ShopListResponseListener(ShopListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ObjectResult<ShopListReponseDto> objectResult) {
        handleResponse(objectResult);
    }

    public void handleResponse(ObjectResult<ShopListReponseDto> result) {
        if (result.isSuccess()) {
            ShopListReponseDto data = result.getData();
            ArrayList<ShopDataDto> list = data.getList();
            if (list != null) {
                owner.shops.addAll(list);
            }
            // Checks the accumulated list, so earlier pages keep onShopListLoaded firing even when
            // this page is empty.
            if (!owner.shops.isEmpty()) {
                owner.fragment.onShopListLoaded(result);
            } else {
                owner.fragment.onStatusReceived(result.getDetail());
            }
        } else {
            owner.fragment.onStatusReceived(result.getDetail());
        }
    }
}
