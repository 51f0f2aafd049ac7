/*
 * Requests a page of a shop's goods by length, offset, name and order.
 */
package com.caldelor.ylk.presentation.shop;

public interface GoodsLoader {

    void loadGoods(int length, int offset, String id, String name, String orderBy);
}
