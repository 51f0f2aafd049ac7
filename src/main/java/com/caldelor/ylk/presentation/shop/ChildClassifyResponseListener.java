/*
 * Handles one shop's category response by appending the categories to the presenter's list,
 * rebuilding its name-to-children map, and telling the view. A failed result, null items, or a
 * list that is still empty all end at onMessage with the server detail.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;

class ChildClassifyResponseListener implements Response.Listener {
    final ShopChildClassifyPresenter presenter;

    ChildClassifyResponseListener(ShopChildClassifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleClassifyResponse((ListResult) o);
    }

    public void handleClassifyResponse(ListResult<ShopClassifyResponseDto> dtoListResult) {
        if (dtoListResult.isSuccess()) {
            if (dtoListResult.getItems() == null) {
                presenter.view.onMessage(dtoListResult.getDetail());
            } else {
                presenter.classifyList.addAll(dtoListResult.getItems());
                if (!presenter.classifyList.isEmpty()) {
                    // buildClassifyMap runs over the whole accumulated classifyList, so categories
                    // from earlier loads are written into the map again before the view is called.
                    presenter.buildClassifyMap();
                    presenter.view.onClassifyLoaded(dtoListResult);
                } else {
                    presenter.view.onMessage(dtoListResult.getDetail());
                }
            }
        } else {
            presenter.view.onMessage(dtoListResult.getDetail());
        }
    }
}
