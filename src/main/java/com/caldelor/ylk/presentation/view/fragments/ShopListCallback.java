/*
 * Callback contract for loading a shop list: it receives a Volley error, a status string, or the
 * ShopListReponseDto object result.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopListReponseDto;

public interface ShopListCallback {
    void onLoadError(VolleyError error);

    void onStatusReceived(String status);

    void onShopListLoaded(ObjectResult<ShopListReponseDto> result);
}
