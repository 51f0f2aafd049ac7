/*
 * Logs a failed shop-data request, then hands the Volley error to the view's onNetworkError,
 * reached through the presenter's view field.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class ShopDataErrorListener implements Response.ErrorListener {
    final ShopStatisticsLoaderImpl presenter;

    ShopDataErrorListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(ShopStatisticsLoaderImpl.TAG, "onErrorResponse = " + volleyError.getMessage());
        presenter.view.onNetworkError(volleyError);
    }
}
