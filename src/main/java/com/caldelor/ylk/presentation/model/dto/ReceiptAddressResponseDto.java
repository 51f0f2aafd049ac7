/*
 * A delivery address as the server returns it: an id, the receiver, a detail address, a phone
 * number and a post code. It also holds three levels of area, each given twice, once as a code and
 * once as a name. isDefault is an int flag rather than a boolean.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 收货地址; province/city/county 为编码
 */
public class ReceiptAddressResponseDto extends BaseDto
{

    // 地址id
    private String id;

    // 收货人
    private String receiptUser;

    // 省编码
    private String province;

    // 省名
    private String provinceName;

    // 市编码
    private String city;

    // 市名
    private String cityName;

    // 区县编码
    private String county;

    // 区县名
    private String countyName;

    // 详细地址
    private String address;

    // 联系电话
    private String contactPhone;

    // 邮编
    private String postCode;

    // 1 为默认地址
    private int isDefault;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getReceiptUser()
    {
        return receiptUser;
    }

    public void setReceiptUser(String receiptUser)
    {
        this.receiptUser = receiptUser;
    }

    /**
     * Province, city and county each keep their code and their name in separate fields. Changing
     * one level means setting both its code and its name, so that the two still match.
     */
    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getProvinceName()
    {
        return provinceName;
    }

    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getCounty()
    {
        return county;
    }

    public void setCounty(String county)
    {
        this.county = county;
    }

    public String getCountyName()
    {
        return countyName;
    }

    public void setCountyName(String countyName)
    {
        this.countyName = countyName;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Phone and post code are strings, so any leading zeros are kept.
     */
    public String getContactPhone()
    {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone)
    {
        this.contactPhone = contactPhone;
    }

    public String getPostCode()
    {
        return postCode;
    }

    public void setPostCode(String postCode)
    {
        this.postCode = postCode;
    }

    /**
     * Only the value 1 marks the default address, and 0 or any other value means it is not the
     * default. Compare with 1 rather than treating the field as true or false.
     */
    public int getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(int isDefault)
    {
        this.isDefault = isDefault;
    }

}
