/*
 * Logs a failed follow-status request under the statistics loader's tag and nothing else. The view
 * is not told, so it keeps whatever state it had.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class AttentionErrorListener implements Response.ErrorListener {
    final ShopStatisticsLoaderImpl presenter;

    AttentionErrorListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopStatisticsLoaderImpl.TAG, "onErrorResponse =" + "requestIsAttention " + volleyError.getMessage());
    }
}
