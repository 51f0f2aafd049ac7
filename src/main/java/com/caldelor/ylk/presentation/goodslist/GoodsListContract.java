package com.caldelor.ylk.presentation.goodslist;

/**
 * What the goods list screen asks of its presenter.
 */
public interface GoodsListContract {

    void queryGoods(int pageNum, int pageSize, String keyword, String categoryId, String shopId,
                    String sortField, String order, String brandId, String priceMin,
                    String priceMax, String region, String filterValues);

    void queryFilters(String categoryId, boolean isRefresh);
}
