/*
 * Volley error listener for the shop page's recommendation request; it logs the error message
 * under ShopPageFragment's tag and changes no views, so the recommendation area keeps its current
 * content.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ShopPageRecommendErrorListener implements Response.ErrorListener {
    final ShopPageFragment fragment;

    ShopPageRecommendErrorListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e(ShopPageFragment.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
