/*
 * Plain holder for one recommended item in a shop. The price is a whole count of the smallest
 * unit, so 12.50 in the main unit is stored as 1250. A long keeps the amount exact without
 * floating point.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 店铺推荐商品; salePrice 单位为分
 */
public class ShopRecommendDto extends BaseDto
{

    // 商品id
    private String fashionId;

    // 商品名
    private String goodsName;

    // 售价(分)
    private long salePrice;

    // 缩略图
    private String thumbImg;

    public String getFashionId()
    {
        return fashionId;
    }

    public void setFashionId(String fashionId)
    {
        this.fashionId = fashionId;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public long getSalePrice()
    {
        return salePrice;
    }

    public void setSalePrice(long salePrice)
    {
        this.salePrice = salePrice;
    }

    public String getThumbImg()
    {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg)
    {
        this.thumbImg = thumbImg;
    }

}
