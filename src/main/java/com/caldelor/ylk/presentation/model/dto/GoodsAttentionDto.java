/*
 * A followed goods item with an id, a name, a price and a thumbnail, a smaller set of fields than
 * GoodListDataDto.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 关注的商品; salePrice 单位为分
 */
public class GoodsAttentionDto extends BaseDto
{

    // 商品id
    private String fashionId;

    // 商品名
    private String goodsName;

    // 售价(分)
    private String salePrice;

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

    /**
     * Unlike GoodListDataDto, the price in fen is a string here, so "1999" must be parsed to a
     * number before it can mean 19.99 yuan.
     */
    public String getSalePrice()
    {
        return salePrice;
    }

    public void setSalePrice(String salePrice)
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
