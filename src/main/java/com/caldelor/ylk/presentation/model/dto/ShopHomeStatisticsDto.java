/*
 * Holds four int counts for a shop home page: all goods, new goods, hot goods and updates. Each
 * defaults to 0 and has a bare getter and setter with no range check, so negative values are kept
 * as given.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 商铺首页统计数据
 */
public class ShopHomeStatisticsDto extends BaseDto
{
    
    // 全部商品
    private int totalGoods;
    
    // 新品
    private int newGoods;
    
    // 热品
    private int hotGoods;
    
    // 动态
    private int dynamic;

    public int getDynamic()
    {
        return dynamic;
    }

    public void setDynamic(int dynamic)
    {
        this.dynamic = dynamic;
    }

    public int getHotGoods()
    {
        return hotGoods;
    }

    public void setHotGoods(int hotGoods)
    {
        this.hotGoods = hotGoods;
    }

    public int getNewGoods()
    {
        return newGoods;
    }

    public void setNewGoods(int newGoods)
    {
        this.newGoods = newGoods;
    }

    public int getTotalGoods()
    {
        return totalGoods;
    }

    public void setTotalGoods(int totalGoods)
    {
        this.totalGoods = totalGoods;
    }
    
    
    
}
