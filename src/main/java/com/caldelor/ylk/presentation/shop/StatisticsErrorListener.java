/*
 * Logs the Volley error message of a failed statistics request under the loader's tag. It makes no
 * view call.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class StatisticsErrorListener implements Response.ErrorListener {
    final ShopStatisticsLoaderImpl presenter;

    StatisticsErrorListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopStatisticsLoaderImpl.TAG , "onErrorResponse = " + volleyError.getMessage());
    }
}
