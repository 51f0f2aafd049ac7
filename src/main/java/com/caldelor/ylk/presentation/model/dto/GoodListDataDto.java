/*
 * One goods item in a search page: id, name, price, thumbnail, sales and comment counts, positive
 * rating, distance and coordinates. Only salePrice and the two counts are numbers. The rating,
 * distance, latitude and longitude arrive as strings and must be parsed before any arithmetic.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 商品列表项; salePrice 单位为分
 */
public class GoodListDataDto extends BaseDto
{

    // 商品id
    private String fashionId;

    // 商品名
    private String goodsName;

    // 售价(分)
    private long salePrice;

    // 缩略图
    private String thumbImg;

    // 销量
    private int saleCount;

    // 评论数
    private int commentCount;

    // 好评度(%)
    private String highPraiseRate;

    // 距离
    private String distance;

    // 纬度
    private String lat;

    // 经度
    private String lon;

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
     * The price is in fen and held in a long, so 1999 means 19.99 yuan. Keep sums in fen and
     * divide by 100 only for display, so totals stay exact.
     */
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

    public int getSaleCount()
    {
        return saleCount;
    }

    public void setSaleCount(int saleCount)
    {
        this.saleCount = saleCount;
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    /**
     * The rate is a percentage held in a string, for example "98" for 98 percent, so parse it
     * before comparing two values.
     */
    public String getHighPraiseRate()
    {
        return highPraiseRate;
    }

    public void setHighPraiseRate(String highPraiseRate)
    {
        this.highPraiseRate = highPraiseRate;
    }

    public String getDistance()
    {
        return distance;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    /**
     * Latitude and longitude are strings. Parse both, for example with Double.parseDouble, before
     * using them as a position.
     */
    public String getLat()
    {
        return lat;
    }

    public void setLat(String lat)
    {
        this.lat = lat;
    }

    public String getLon()
    {
        return lon;
    }

    public void setLon(String lon)
    {
        this.lon = lon;
    }

}
