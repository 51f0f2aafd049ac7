package com.caldelor.ylk.module.datareport;

import android.content.Context;
import android.database.Cursor;

import com.caldelor.ylk.module.badge.BadgeProvider;

/**
 * Reads the download record (data_report row) that belongs to a download id.
 */
public class DataReportDao {

    private final Context context;

    public DataReportDao(Context context) {
        this.context = context;
    }

    public String getPackageNameById(long downloadId) {
        return query("PACKAGE_NAME", downloadId);
    }

    /** Type 1: the file came from the router and is checked against its signature before install. */
    public boolean isInstallTypeOne(long downloadId) {
        return "1".equals(query("RESOURCE_FROM", downloadId));
    }

    /** The file hash (signature) recorded for the download. */
    public String getRecordNameById(long downloadId) {
        return query("SIGNATURE", downloadId);
    }

    private String query(String column, long downloadId) {
        Cursor cursor = BadgeProvider.getDaoSession(context).getDatabase().rawQuery(
                "SELECT " + column + " FROM data_report WHERE DOWNLOAD_ID = ? ORDER BY _id DESC LIMIT 1",
                new String[] { String.valueOf(downloadId) });
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
