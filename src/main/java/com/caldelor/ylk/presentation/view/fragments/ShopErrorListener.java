/*
 * Volley error listener for shop page requests that only logs the error message under the
 * fragment's tag; no view or list state changes.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ShopErrorListener implements Response.ErrorListener {
    final ShopPageFragment fragment;

    ShopErrorListener(ShopPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.log(ShopPageFragment.TAG, "onErrorResponse = " + volleyError.getMessage());
    }
}
