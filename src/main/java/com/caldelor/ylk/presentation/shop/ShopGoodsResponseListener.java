/*
 * Handles a shop-goods response by appending the returned list to the presenter's goods list. It
 * then tells the view either loaded or a status message.
 */
package com.caldelor.ylk.presentation.shop;

import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;

class ShopGoodsResponseListener implements com.android.volley.Response.Listener {
    final ShopGoodsPresenter presenter;

    ShopGoodsResponseListener(ShopGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object o) {
        handleGoodsResponse((ObjectResult) o);
    }

    public void handleGoodsResponse(ObjectResult<ShopGoodsResponseDto> result) {
        if (result.isSuccess()) {
            // This expects getData to be non-null on success; a null list is skipped.
            ArrayList<GoodListDataDto> goodsDto = result.getData().getList();
            if (goodsDto != null) {
                presenter.goodsList.addAll(goodsDto);
            }
            // The check is on the accumulated list, so an empty page after earlier pages still
            // reports loaded. Only an empty list overall, or a failed result, sends the server
            // detail to onStatusReceived.
            if (!presenter.goodsList.isEmpty()) {
                presenter.view.onGoodsLoaded(result);
            } else {
                presenter.view.onStatusReceived(result.getDetail());
            }
        } else {
            presenter.view.onStatusReceived(result.getDetail());
            Logger.log(ShopGoodsPresenter.TAG, "请求失败");
        }
    }
}
