/*
 * Presenter for the followed-shops screen. It starts list and delete requests through ApiClient.
 * Each request gets new listener objects that report back through this presenter's package-visible
 * context, callback and TAG.
 */
package com.caldelor.ylk.presentation.attention;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ShopAttentionDto;
import com.caldelor.ylk.presentation.view.fragments.AttentionMerchantCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class ShopAttentionPresenter implements ShopAttentionView {
    public static final String TAG = LogUtil.getTag(ShopAttentionView.class, true);
    Context context;
    AttentionMerchantCallback callback;
    private ArrayList<ShopAttentionDto> shopList = new ArrayList<ShopAttentionDto>();

    public ShopAttentionPresenter(Context c, ArrayList<ShopAttentionDto> list, AttentionMerchantCallback callback) {
        this.context = c;
        this.shopList = list;
        this.callback = callback;
    }

    @Override
    public void loadShopAttention() {
        //商店的code是1，商品的code是2
        ApiClient.getInstance(context).getCollections("1", ShopAttentionDto.class, new ShopAttentionErrorListener(this), new ShopAttentionResponseListener(this));
    }

    @Override
    public void cancelShopAttention(String type, String id, int position) {
        // The type string is passed through unchanged. The position rides along in
        // ShopCancelResponseListener and reaches onShopCountChanged on success.
        ApiClient.getInstance(context).deleteCollections(type, id, new ShopCancelErrorListener(this), new ShopCancelResponseListener(this, position));
    }
}
