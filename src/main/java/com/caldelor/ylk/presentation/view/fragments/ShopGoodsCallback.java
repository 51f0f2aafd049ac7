/*
 * Callback contract for loading a shop's goods: it receives a Volley error, a status string, or
 * the ShopGoodsResponseDto object result.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;

public interface ShopGoodsCallback {
    void onLoadError(VolleyError error);

    void onStatusReceived(String status);

    void onGoodsLoaded(ObjectResult<ShopGoodsResponseDto> result);
}
