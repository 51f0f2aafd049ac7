/*
 * Handles the shop-data response. Non-null data goes to onShopDataLoaded, while a null payload or
 * a failed result becomes a text message for the view.
 */
package com.caldelor.ylk.presentation.shop;

import android.text.TextUtils;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.util.Logger;

class ShopDataResponseListener implements Response.Listener {
    final ShopStatisticsLoaderImpl presenter;

    ShopDataResponseListener(ShopStatisticsLoaderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleShopData((ObjectResult) o);
    }

    public void handleShopData(ObjectResult<ShopDataDto> result) {
        if (result.isSuccess()) {
            if (result.getData() != null) {
                presenter.view.onShopDataLoaded(result);
                Logger.log(ShopStatisticsLoaderImpl.TAG, "response = success ");
            } else {
                // A null or empty detail is replaced by a fixed "data is empty" text in this
                // branch. The failure branch below passes the detail unchanged.
                presenter.view.showMessage(TextUtils.isEmpty(result.getDetail()) ? "请求数据为空" : result.getDetail());
            }
        } else {
            Logger.log(ShopStatisticsLoaderImpl.TAG, "请求失败");
            presenter.view.showMessage(result.getDetail());
        }
    }
}
