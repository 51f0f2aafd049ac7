package com.caldelor.ylk.presentation.attention;

/**
 * 商店关注的接口
 */

public interface ShopAttentionView {
    //加载商店列表
    void loadShopAttention();

    //取消关注商店
    void cancelShopAttention(String type, String id, int position);
}
