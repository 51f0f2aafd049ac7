/*
 * Handles a Volley reply for shop goods. A successful page is appended to the loader's goods list,
 * and the view then gets either the goods or a message; a failed reply is logged and its detail
 * shown.
 */
package com.caldelor.ylk.presentation.shop;

import android.text.TextUtils;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

class GoodsResponseListener implements Response.Listener<ObjectResult<ShopGoodsResponseDto>> {

    final GoodsListLoader loader;

    GoodsResponseListener(GoodsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(ObjectResult<ShopGoodsResponseDto> objectResult) {
        handleResponse(objectResult);
    }

    public void handleResponse(ObjectResult<ShopGoodsResponseDto> result) {
        if (result.isSuccess()) {
            ArrayList<GoodListDataDto> list = result.getData().getList();
            if (list != null) {
                loader.goods.addAll(list);
            }
            // Checks the accumulated list, so after earlier pages an empty page still calls
            // showGoods.
            if (loader.goods.isEmpty()) {
                // Falls back to fixed text when the server detail is null or empty.
                loader.view.showMessage(TextUtils.isEmpty(result.getDetail()) ? "请求数据为空" : result.getDetail());
            } else {
                loader.view.showGoods(result);
            }
        } else {
            LogUtil.logError(GoodsListLoader.TAG, "请求失败");
            loader.view.showMessage(result.getDetail());
        }
    }

}
