/*
 * Carries a merchant number and a router MAC address for binding or unbinding a router, with
 * toString giving a labelled text form of both.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 路由绑定、解绑
 */
public class BindingDto extends BaseDto
{
    
    private static final long serialVersionUID = -6932758225133155404L;

    // 商户号
    private String merID;
    // 路由MAC地址
    private String devMac;
    
    public String getMerID()
    {
        return merID;
    }

    public void setMerID(String merID)
    {
        this.merID = merID;
    }

    public String getDevMac()
    {
        return devMac;
    }

    public void setDevMac(String devMac)
    {
        this.devMac = devMac;
    }
    
    /**
     * Joins both labelled values with no separator between the MAC label and the merchant value. A
     * null field prints as the text null.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("商户号 ：").append(merID).append("路由MAC：").append(devMac);
        return sb.toString();
    }

    
    
}
