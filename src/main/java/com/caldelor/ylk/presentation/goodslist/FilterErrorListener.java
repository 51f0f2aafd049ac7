/*
 * Forwards a failed filter-list request to the goods-list view, together with the refresh flag
 * captured when the request was made.
 */
package com.caldelor.ylk.presentation.goodslist;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.util.Logger;

class FilterErrorListener implements Response.ErrorListener {
    final GoodsListPresenter presenter;
    /**
     * This flag is kept only so it can be handed back to the view with the error.
     */
    final boolean refresh;

    FilterErrorListener(GoodsListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.log(GoodsListPresenter.TAG, "筛选onErrorResponse = " + volleyError.getMessage());
        presenter.view.onFilterError(volleyError, refresh);
    }
}
