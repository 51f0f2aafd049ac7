/*
 * Plain data holder for one data_report row describing the device and app at report time. The
 * no-argument constructor leaves every field at its default so that callers can set fields one at
 * a time. The fifteen-argument constructor fills every field in its parameter order. The getters
 * and setters read and write the fields directly, with no checks or conversion.
 */
package com.caldelor.ylk.daogenerator;

import java.util.Date;

/**
 * Entity of table data_report. The accessor names differ from the column names; GreenDataReportDao maps each one to its column by position.
 */
public class GreenDataReport {

    /**
     * Boxed so that an entity not yet stored can carry no id, while the other numeric fields are
     * primitives.
     */
    private Long id;
    /**
     * A raw long, unlike reportTime, which is a Date; nothing here fixes its unit.
     */
    private long timestamp;
    private String deviceId;
    private String appVersion;
    private String osVersion;
    /**
     * A primitive int, so an entity from the no-argument constructor holds 0 here until it is set.
     */
    private int networkType;
    private String model;
    private String brand;
    private String channel;
    private String imei;
    /**
     * Also a primitive that defaults to 0, so an unset density cannot be told apart from a real 0.
     */
    private int screenDensity;
    private String region;
    private String carrier;
    private String ip;
    /**
     * Kept by reference; a null passed in is stored and returned as null.
     */
    private Date reportTime;

    /**
     * Leaves the object fields null and the primitive fields 0.
     */
    public GreenDataReport() {
    }

    /**
     * Most parameters are Strings, so swapping two of them, for example deviceId and appVersion,
     * still compiles but stores each value in the wrong field. Callers must follow this exact
     * order.
     */
    public GreenDataReport(Long id, long timestamp, String deviceId, String appVersion, String osVersion, int networkType, String model, String brand, String channel, String imei, int screenDensity, String region, String carrier, String ip, Date reportTime) {
        this.id = id;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.networkType = networkType;
        this.model = model;
        this.brand = brand;
        this.channel = channel;
        this.imei = imei;
        this.screenDensity = screenDensity;
        this.region = region;
        this.carrier = carrier;
        this.ip = ip;
        this.reportTime = reportTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getScreenDensity() {
        return screenDensity;
    }

    public void setScreenDensity(int screenDensity) {
        this.screenDensity = screenDensity;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }
}
