/*
 * Passes shop statistics to the view on success, and the server detail to showError on failure.
 */
package com.caldelor.ylk.presentation.shop;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopHomeStatisticsDto;
import com.caldelor.ylk.util.Logger;

class ShopStatisticsResponseListener implements Response.Listener {
    final ShopStatisticsLoaderImpl presenter;

    ShopStatisticsResponseListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleStatistics((ObjectResult) o);
    }

    public void handleStatistics(ObjectResult<ShopHomeStatisticsDto> result) {
        if (result.isSuccess()) {
            ShopHomeStatisticsDto dto = result.getData();
            // A success with null data makes no view call at all, so the view is left as it was.
            // The log reads total goods from the non-null dto.
            if (result.getData() != null) {
                presenter.view.onStatisticsLoaded(result);
                Logger.log(ShopStatisticsLoaderImpl.TAG, "返回" + dto.getTotalGoods());
            }
        } else {
            presenter.view.showError(result.getDetail());
            Logger.log(ShopStatisticsLoaderImpl.TAG, "返回错误信息" + result.getDetail());
        }
    }
}
