/*
 * Volley error listener for a shop-page request; it only logs the error message under the
 * fragment's tag and leaves the screen as it is.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.LogUtil;

class ShopPageErrorListener implements Response.ErrorListener {
    final ShopPageFragment fragment;

    ShopPageErrorListener(ShopPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e(ShopPageFragment.TAG, "onErrorResponse = " + volleyError.getMessage());
    }

}
