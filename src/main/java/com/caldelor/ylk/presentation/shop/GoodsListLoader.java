/*
 * Requests one page of a shop's goods, filtered by name and ordered by orderBy, from the
 * ApiClient.getInstance client. GoodsResponseListener appends the results to the shared goods
 * list, and GoodsErrorListener reports failures to the view.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.view.activities.merchant.GoodsListView;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class GoodsListLoader implements GoodsLoader {

    public static final String TAG = LogUtil.makeTag(GoodsListLoader.class, true);

    private Context context;
    ArrayList<GoodListDataDto> goods;
    GoodsListView view;

    public GoodsListLoader(Context context, ArrayList<GoodListDataDto> goods, GoodsListView view) {
        this.context = context;
        this.goods = goods;
        this.view = view;
    }

    @Override
    public void loadGoods(int length, int offset, String id, String name, String orderBy) {
        // Counts are sent as strings, so length 20 and offset 40 become "20" and "40"; the
        // remaining query fields are sent as empty strings.
        ApiClient.getInstance(context).getShopGoods(id, name, "", orderBy,
                "", "", "", length + "", offset + "", "", "", "", new GoodsErrorListener(this), new GoodsResponseListener(this));
    }
}
