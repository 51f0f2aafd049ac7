package com.caldelor.ylk.daogenerator;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Ordinals 0 to 14 are the cursor offsets and must follow createTable's column order; only id is
 * the primary key, held in column _id.
 */
public class GreenDataReportDao$Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property downloadId = new Property(1, long.class, "download_id", false, "DOWNLOAD_ID");
        public final static Property appName = new Property(2, String.class, "app_name", false, "APP_NAME");
        public final static Property packageName = new Property(3, String.class, "package_name", false, "PACKAGE_NAME");
        public final static Property localUri = new Property(4, String.class, "local_uri", false, "LOCAL_URI");
        public final static Property resourceFrom = new Property(5, int.class, "resource_from", false, "RESOURCE_FROM");
        public final static Property merchantId = new Property(6, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property resourceId = new Property(7, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property installedTime = new Property(9, String.class, "installed_time", false, "INSTALLED_TIME");
        public final static Property installedReportFlag = new Property(10, int.class, "installed_report_flag", false, "INSTALLED_REPORT_FLAG");
        public final static Property imei = new Property(11, String.class, "imei", false, "IMEI");
        public final static Property wifiMac = new Property(12, String.class, "wifi_mac", false, "WIFI_MAC");
        public final static Property routerMac = new Property(13, String.class, "router_mac", false, "ROUTER_MAC");
        /**
         * A Date here, but an INTEGER column holding epoch milliseconds.
         */
        public final static Property optTime = new Property(14, Date.class, "opt_time", false, "OPT_TIME");
    }
