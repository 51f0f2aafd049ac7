/*
 * A named group of cities whose rows are CityAndCodeDto. Note that the list field is spelled
 * citylist.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 城市分组
 */
public class HomeCityDto extends BaseDto
{

    // 分组名
    private String name;

    // 城市列表
    private ArrayList<CityAndCodeDto> citylist;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns null until a list has been set.
     */
    public ArrayList<CityAndCodeDto> getCitylist()
    {
        return citylist;
    }

    public void setCitylist(ArrayList<CityAndCodeDto> citylist)
    {
        this.citylist = citylist;
    }

}
