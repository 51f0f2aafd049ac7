package com.caldelor.ylk.presentation.model.dto;

/**
 * 店铺商品分页结果: the same page of goods as the goods search.
 */
public class ShopGoodsResponseDto extends GoodsListResponseDto
{
}
