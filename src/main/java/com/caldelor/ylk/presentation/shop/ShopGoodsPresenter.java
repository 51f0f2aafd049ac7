/*
 * Requests a shop's goods through ApiClient. ShopGoodsResponseListener appends the results to the
 * caller-supplied goodsList and calls back the view; ShopGoodsErrorListener reports failures.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.fragments.ShopGoodsCallback;
import com.caldelor.ylk.util.Logger;

import java.util.ArrayList;

public class ShopGoodsPresenter implements ShopGoodsLoader {
    public static final String TAG = Logger.getTag(ShopGoodsPresenter.class, true);
    ShopGoodsCallback view;
    private Context context;
    ArrayList<GoodListDataDto> goodsList = new ArrayList<>();

    public ShopGoodsPresenter(ShopGoodsCallback view, Context context, ArrayList<GoodListDataDto> goodsList) {
        this.view = view;
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public void loadGoods(String shopId,String sortField, String order, String name) {
        // Only the shop id, sort field, order and name are sent; every other argument is an empty
        // string. The interface calls the last parameter keyword, and here it travels as name.
        ApiClient.getInstance(context).getShopGoods(shopId, "", "", "", "", "", "", sortField, order
                , "", "", name, new ShopGoodsErrorListener(this), new ShopGoodsResponseListener(this));
    }
}
