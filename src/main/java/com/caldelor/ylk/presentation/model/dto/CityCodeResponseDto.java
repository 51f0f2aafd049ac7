/*
 * Carries one city code from the server, held in the lowercase-named field citycode.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 城市编码
 */
public class CityCodeResponseDto extends BaseDto
{

    // 城市编码
    private String citycode;

    public String getCitycode()
    {
        return citycode;
    }

    public void setCitycode(String citycode)
    {
        this.citycode = citycode;
    }

}
