/*
 * The leaf of the province, city, district tree: a district with only a name and a code, and no
 * list below it.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 区县
 */
public class DistrictDto extends BaseDto
{

    // 名称
    private String name;

    // 编码
    private String code;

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

}
