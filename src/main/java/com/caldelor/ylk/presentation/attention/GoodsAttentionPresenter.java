/*
 * Presenter for the followed-goods screen. It starts requests through ApiClient and routes the
 * replies through small listener classes. Each request gets fresh error and response listeners
 * that hold this presenter and read its package-visible context, callback and TAG to report back.
 */
package com.caldelor.ylk.presentation.attention;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.GoodsAttentionDto;
import com.caldelor.ylk.presentation.view.fragments.AttentionGoodsCallback;
import com.caldelor.ylk.util.LogUtil;

import java.util.ArrayList;

public class GoodsAttentionPresenter implements AttentionView {
    public static final String TAG = LogUtil.getTag(AttentionView.class, true);

    Context context;
    AttentionGoodsCallback callback;
    private ArrayList<GoodsAttentionDto> goodsList = new ArrayList<GoodsAttentionDto>();

    public GoodsAttentionPresenter(Context c, ArrayList<GoodsAttentionDto> list, AttentionGoodsCallback callback) {
        this.context = c;
        this.goodsList = list;
        this.callback = callback;
    }

    @Override
    public void loadGoodsAttention() {
        // Collection type "2" selects goods. Replies arrive at GoodsAttentionResponseListener or
        // GoodsAttentionErrorListener.
        ApiClient.getInstance(context).getCollections("2", GoodsAttentionDto.class, new GoodsAttentionErrorListener(this), new GoodsAttentionResponseListener(this));
    }

    @Override
    public void cancelGoodsAttention(String type, String id, int position) {
        LogUtil.log(TAG, "id=====" + id + "position=====" + position);
        // The position travels with GoodsCancelResponseListener, so the callback learns which row
        // to update once the delete succeeds.
        ApiClient.getInstance(context).deleteCollections(type, id, new GoodsCancelErrorListener(this), new GoodsCancelResponseListener(this, position));
    }
}
