/*
 * One goods filter with its name, its list of values, and the chosen value held as checkId and
 * checkName. clone lets a copy's choice change without touching the original's choice.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 商品筛选项; checkId/checkName 为当前选中的取值
 */
public class GoodsFilterResponseDto extends BaseDto implements Cloneable
{

    // 筛选项名
    private String name;

    // 选中取值id
    private String checkId;

    // 选中取值名
    private String checkName;

    // 取值列表
    private ArrayList<GoodFilterDescDto> items;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCheckId()
    {
        return checkId;
    }

    public void setCheckId(String checkId)
    {
        this.checkId = checkId;
    }

    public String getCheckName()
    {
        return checkName;
    }

    public void setCheckName(String checkName)
    {
        this.checkName = checkName;
    }

    public ArrayList<GoodFilterDescDto> getItems()
    {
        return items;
    }

    public void setItems(ArrayList<GoodFilterDescDto> items)
    {
        this.items = items;
    }

    @Override
    public GoodsFilterResponseDto clone()
    {
        try
        {
            // Object.clone makes a shallow copy: the name and the chosen value belong to each
            // copy, but items is the same list object in both.
            return (GoodsFilterResponseDto) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

}
