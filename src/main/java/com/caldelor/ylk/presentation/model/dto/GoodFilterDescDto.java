/*
 * One choosable value of a goods filter. When it is picked, its id and name are what
 * GoodsFilterResponseDto stores as checkId and checkName.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 筛选项的取值
 */
public class GoodFilterDescDto extends BaseDto
{

    // 取值id
    private String id;

    // 名称
    private String name;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

}
