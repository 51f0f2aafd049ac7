/*
 * Logs the Volley error message of a failed request under the statistics loader's tag, and makes
 * no view call.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class ShopErrorListener implements Response.ErrorListener {
    final ShopStatisticsLoaderImpl presenter;

    ShopErrorListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopStatisticsLoaderImpl.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
