/*
 * One row of a grouped city list: type tells a city row (0) from a group title row (1), cityType
 * says which group the row belongs to, and isSelected is a per-row flag.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 城市及编码; type 0 为城市行、1 为分组标题行, cityType 区分分组
 */
public class CityAndCodeDto extends BaseDto
{

    // 城市名
    private String cityName;

    // 城市编码
    private String cityCode;

    // 行类型
    private int type;

    // 城市类型
    private int cityType;

    // 是否可选
    private boolean isSelected;

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getCityCode()
    {
        return cityCode;
    }

    public void setCityCode(String cityCode)
    {
        this.cityCode = cityCode;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getCityType()
    {
        return cityType;
    }

    public void setCityType(int cityType)
    {
        this.cityType = cityType;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    /**
     * The setter is named setIsSelected while the getter is isSelected, and both use the same
     * field.
     */
    public void setIsSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }
}
