package com.caldelor.ylk.daogenerator;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Each ordinal must equal the column's position in createTable, since the DAO reads cursors at
 * that offset.
 */
public class AppOpenedReportDao$Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property installedReportId = new Property(1, long.class, "installed_report_id", false, "INSTALLED_REPORT_ID");
        public final static Property openedData = new Property(2, String.class, "opened_data", false, "OPENED_DATA");
        public final static Property reportedFlag = new Property(3, int.class, "reported_flag", false, "REPORTED_FLAG");
        public final static Property optTime = new Property(4, Date.class, "opt_time", false, "OPT_TIME");
    }
