/*
 * Requests for a shop home screen: shop info, statistics, saving a follow, and follow state.
 */
package com.caldelor.ylk.presentation.shop;

public interface ShopStatisticsLoader {

    void loadShopInfo(String id);

    void loadStatistics(String id);

    void followShop(String id, String openId);

    void loadFollowState(String id, String openId);
}
