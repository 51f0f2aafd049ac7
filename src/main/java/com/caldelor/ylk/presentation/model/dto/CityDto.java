/*
 * A city with its name, its code and its list of districts. ProvinceDto holds a list of these, so
 * the three classes form a province, city, district tree.
 */
package com.caldelor.ylk.presentation.model.dto;

import java.util.ArrayList;

/**
 * 市
 */
public class CityDto extends BaseDto
{

    // 名称
    private String name;

    // 编码
    private String code;

    // 区县列表
    private ArrayList<DistrictDto> districtList;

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
     * Returns null until a list has been set.
     */
    public ArrayList<DistrictDto> getDistrictList()
    {
        return districtList;
    }

    public void setDistrictList(ArrayList<DistrictDto> districtList)
    {
        this.districtList = districtList;
    }

}
