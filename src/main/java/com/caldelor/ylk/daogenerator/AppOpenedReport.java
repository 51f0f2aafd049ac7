/*
 * Plain data holder for one row of app_opened_report. The five-argument constructor and the
 * setters fill the fields, and the getters hand them back unchanged, with no checks or conversion
 * between them.
 */
package com.caldelor.ylk.daogenerator;

import java.util.Date;

/**
 * Entity of table app_opened_report, mapped by position in AppOpenedReportDao.
 */
public class AppOpenedReport {

    /**
     * Boxed so the entity can exist with no id before its row is stored.
     */
    private Long id;
    private long timestamp;
    private String source;
    private int launchCount;
    /**
     * The same Date instance passes in and out through the constructor, getter and setter, so
     * changing that object later also changes this entity.
     */
    private Date reportTime;

    public AppOpenedReport(Long id, long timestamp, String source, int launchCount, Date reportTime) {
        this.id = id;
        this.timestamp = timestamp;
        this.source = source;
        this.launchCount = launchCount;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }
}
