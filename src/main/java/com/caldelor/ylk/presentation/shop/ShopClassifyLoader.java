/*
 * Declares one call that starts loading categories for a given shop id.
 */
package com.caldelor.ylk.presentation.shop;

/**
 * 店铺分类的获取
 */
public interface ShopClassifyLoader {
    void loadChildClassify(String shopId);
}
