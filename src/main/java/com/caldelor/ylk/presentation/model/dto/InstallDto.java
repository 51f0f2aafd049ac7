/*
 * Describes one software install report: merchant number, product id, package name, install type,
 * device identifiers and install time, all kept as Strings. Each field has a plain getter and
 * setter with no parsing or validation, so every value stays null until set and is passed on
 * exactly as given.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 软件安装
 */
public class InstallDto extends BaseDto
{
    
    private static final long serialVersionUID = 3792871078885806772L;
    
    /*
     * 商户号
     */
    private String merID;
    /*
     * 产品唯一ID
     */
    private String id;
    /*
     * 包名
     */
    private String packageName;
    /*
     * 安装类型
     */
    private String installedType;
    /*
     * IMEI
     */
    private String imei;
    /*
     * WiFi MAC
     */
    private String wifiMAC;
    /*
     * DeviceID
     */
    private String deviceID;
    /*
     * 安装时间
     */
    private String installedTime;
    
    /**
     * Install type is free text; this class enforces no set of allowed values.
     */
    public String getInstalledType()
    {
        return installedType;
    }
    
    public void setInstalledType(String installedType)
    {
        this.installedType = installedType;
    }
    
    /**
     * The device identifiers (IMEI, WiFi MAC and device ID) are independent fields, and nothing
     * checks that any of them is present.
     */
    public String getImei()
    {
        return imei;
    }
    
    public void setImei(String imei)
    {
        this.imei = imei;
    }
    
    public String getWifiMAC()
    {
        return wifiMAC;
    }
    
    public void setWifiMAC(String wifiMAC)
    {
        this.wifiMAC = wifiMAC;
    }
    
    public String getDeviceID()
    {
        return deviceID;
    }
    
    public void setDeviceID(String deviceID)
    {
        this.deviceID = deviceID;
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getPackageName()
    {
        return packageName;
    }
    
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
    
    public String getMerID()
    {
        return merID;
    }
    
    public void setMerID(String merID)
    {
        this.merID = merID;
    }
    
    /**
     * Install time stays a String, so its format is whatever the caller supplies; no date parsing
     * happens here.
     */
    public String getInstalledTime()
    {
        return installedTime;
    }
    
    public void setInstalledTime(String installedTime)
    {
        this.installedTime = installedTime;
    }
    
}
