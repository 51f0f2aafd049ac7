/*
 * The top of the province, city, district tree: a province's name and code with its cities, each
 * of which holds its own districts.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 省
 */
public class ProvinceDto extends BaseDto
{

    // 名称
    private String name;

    // 编码
    private String code;

    // 市列表
    private ArrayList<CityDto> cityList;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Returns null until a list has been set, so check for null before walking down the tree.
     */
    public ArrayList<CityDto> getCityList()
    {
        return cityList;
    }

    public void setCityList(ArrayList<CityDto> cityList)
    {
        this.cityList = cityList;
    }

}
