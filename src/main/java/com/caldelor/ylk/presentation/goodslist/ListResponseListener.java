/*
 * Handles a goods search response by appending the returned page to the presenter's goods list,
 * then telling the view whether there is anything to show.
 */
package com.caldelor.ylk.presentation.goodslist;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.GoodsListResponseDto;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;

class ListResponseListener implements Response.Listener {
    final GoodsListPresenter presenter;
    ListResponseListener(GoodsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleListResult((ObjectResult) o);
    }

    public void handleListResult(ObjectResult<GoodsListResponseDto> listResultObjectResult) {
        if (listResultObjectResult.isSuccess()) {
            Logger.log(GoodsListPresenter.TAG, "列表成功");
            // This expects getData to be non-null on success. A null page list is skipped rather
            // than added.
            ArrayList<GoodListDataDto> goodsList = listResultObjectResult.getData().getList();
            if (goodsList != null)
                presenter.goodsList.addAll(goodsList);

            // The test is on the accumulated list, so an empty later page still reports complete
            // when earlier pages were loaded. Only an empty list overall goes to onListFailed,
            // with the server detail.
            if (!presenter.goodsList.isEmpty()) {
                presenter.view.onListComplete(listResultObjectResult);

            } else {

                presenter.view.onListFailed(listResultObjectResult.getDetail());
            }
        } else {
            presenter.view.onListFailed(listResultObjectResult.getDetail());
        }
    }
}
