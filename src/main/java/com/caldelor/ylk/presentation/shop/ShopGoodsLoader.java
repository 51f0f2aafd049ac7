/*
 * Declares one call that loads a shop's goods using a sort field, an order, and a keyword.
 */
package com.caldelor.ylk.presentation.shop;

/**
 * 获取店铺商品
 */
public interface ShopGoodsLoader {
    void loadGoods(String shopId,String sort, String order, String keyword);
}
