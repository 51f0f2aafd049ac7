/*
 * Reports a failed goods search to the view after logging the Volley error message. It holds the
 * presenter only to reach its view.
 */
package com.caldelor.ylk.presentation.goodslist;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class ListErrorListener implements Response.ErrorListener {
    final GoodsListPresenter presenter;
    ListErrorListener(GoodsListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(GoodsListPresenter.TAG, "列表onErrorResponse = " + volleyError.getMessage());
        presenter.view.onListError(volleyError);
    }
}
