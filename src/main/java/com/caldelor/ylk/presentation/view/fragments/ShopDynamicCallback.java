/*
 * Callback contract for loading shop news: it receives a Volley error, a status string, or the
 * ShopDynamicDto object result.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopDynamicDto;

public interface ShopDynamicCallback {
    void onLoadError(VolleyError error);

    void onStatusReceived(String status);

    void onDynamicLoaded(ObjectResult<ShopDynamicDto> result);
}
