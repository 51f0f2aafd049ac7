/*
 * Volley listener for the goods request: a successful response's list is appended to the
 * fragment's goodsList and the adapter is notified, while a null list or a failed response is only
 * logged.
 */
package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

class ShopGoodsListener implements Response.Listener<ObjectResult<ShopGoodsResponseDto>> {
    final ShopPageFragment fragment;

    ShopGoodsListener(ShopPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ObjectResult<ShopGoodsResponseDto> response) {
        this.handleGoodsResponse(response);
    }

    public void handleGoodsResponse(ObjectResult<ShopGoodsResponseDto> response) {
        if (response.isSuccess()) {
            ArrayList list;
            if ((list = response.getData().getList()) != null) {
                // An empty but non-null list still takes this branch; nothing is added, the
                // adapter is still notified, and the log reports size 0.
                this.fragment.goodsList.addAll(list);
                this.fragment.goodsAdapter.notifyDataSetChanged();
                LogUtil.log(ShopPageFragment.TAG, "onResponse = " + list.size());
            } else {
                LogUtil.log(ShopPageFragment.TAG, "数据为空");
            }
        } else {
            // For a failed response, the detail and message strings are logged joined with no
            // separator.
            LogUtil.log(ShopPageFragment.TAG, response.getDetail() + response.getMessage());
        }

    }
}
