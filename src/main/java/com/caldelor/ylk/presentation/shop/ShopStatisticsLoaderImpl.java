/*
 * Issues the shop home requests through the ApiClient.getInstance client. Each method passes the
 * shop id straight through, plus openId for the follow calls. Each also builds a new error
 * listener and response listener, both given this loader, so replies are handled by those listener
 * objects rather than here.
 */
package com.caldelor.ylk.presentation.shop;

import android.content.Context;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopHomeStatisticsDto;
import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeView;
import com.caldelor.ylk.util.LogUtil;

public class ShopStatisticsLoaderImpl implements ShopStatisticsLoader {

    static final String TAG = LogUtil.makeTag(ShopStatisticsLoaderImpl.class, true);
    /**
     * Package-private, like view, so same-package classes holding this loader can reach them.
     */
    Context context;
    private ShopDataDto shop;
    private ShopHomeStatisticsDto statistics;
    ShopHomeView view;

    public ShopStatisticsLoaderImpl(Context context, ShopHomeView view, ShopDataDto shop, ShopHomeStatisticsDto statistics) {
        this.context = context;
        this.view = view;
        this.shop = shop;
        this.statistics = statistics;
    }

    @Override
    public void loadShopInfo(String id) {
        ApiClient.getInstance(context).getShopInfo(id, new ShopDataErrorListener(this), new ShopDataResponseListener(this));
    }

    @Override
    public void loadStatistics(String id) {
        ApiClient.getInstance(context).getShopStatistics(id, new ShopErrorListener(this), new ShopStatisticsResponseListener(this));
    }

    @Override
    public void followShop(String id, String openId) {
        ApiClient.getInstance(context).saveCollection(id, openId, new StatisticsErrorListener(this), new SessionResponseListener(this));
    }

    @Override
    public void loadFollowState(String id, String openId) {
        // Uses its own listener pair, separate from followShop's, so a follow-state reply is
        // handled apart from the save reply.
        ApiClient.getInstance(context).getCollectionCount(id, openId, new AttentionErrorListener(this), new AttentionStatusResponseListener(this));
    }

}
