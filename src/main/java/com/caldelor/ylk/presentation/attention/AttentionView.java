/*
 * Contract for loading followed goods and removing one followed item by type, ID and row position.
 */
package com.caldelor.ylk.presentation.attention;

public interface AttentionView {
    //加载关注的商品列表
    void loadGoodsAttention();

    //取消收藏（关注）
    void cancelGoodsAttention(String type, String id, int position);
}
