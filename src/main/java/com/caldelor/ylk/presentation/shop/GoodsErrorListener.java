/*
 * Volley error callback for the goods request: logs the error message under GoodsListLoader's tag
 * and passes the error to the loader's view through showLoadError.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class GoodsErrorListener implements Response.ErrorListener {

    final GoodsListLoader loader;

    GoodsErrorListener(GoodsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logError(GoodsListLoader.TAG, "onErrorResponse = " + error.getMessage());
        loader.view.showLoadError(error);
    }
}
