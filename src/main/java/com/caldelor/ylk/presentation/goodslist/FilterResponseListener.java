/*
 * Handles the filter-list response. On success, the presenter adds an "all" option to each group
 * and appends the groups to the shared filter list; the view is then told either loaded or error.
 */
package com.caldelor.ylk.presentation.goodslist;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.GoodsFilterResponseDto;
import com.caldelor.ylk.util.Logger;

class FilterResponseListener implements Response.Listener {
    final GoodsListPresenter presenter;
    final boolean refresh;

    FilterResponseListener(GoodsListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object o) {
        handleFilterResult((ListResult) o);
    }

    public void handleFilterResult(ListResult<GoodsFilterResponseDto> listResultObjectResult) {
        if (listResultObjectResult.isSuccess()) {
            Logger.log(GoodsListPresenter.TAG, "筛选成功 ");
            presenter.handleFilterResult(listResultObjectResult);

            // This checks the presenter's whole filterList, not just this response, so groups kept
            // from earlier loads still count as loaded.
            if (presenter.filterList != null && !presenter.filterList.isEmpty()) {
                presenter.view.onFilterLoaded();
            } else {
                // An empty result goes through the same error path, using a new VolleyError that
                // has no message.
                presenter.view.onFilterError(new VolleyError(), refresh);

            }
        } else {
            presenter.view.onFilterError(new VolleyError(), refresh);
        }
    }
}
