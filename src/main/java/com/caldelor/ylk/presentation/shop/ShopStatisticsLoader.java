package com.caldelor.ylk.presentation.shop;

public interface ShopStatisticsLoader {

    void loadStatistics(String id);

    void loadSummary(String id);

    /**
     * The openId overloads issue different requests from the one-argument methods of the same
     * name.
     */
    void followShop(String id, String openId);

    void loadFollowState(String id, String openId);
}
