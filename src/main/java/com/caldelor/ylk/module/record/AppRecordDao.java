package com.caldelor.ylk.module.record;

import android.content.Context;

import com.caldelor.ylk.daogenerator.GreenDataReport;
import com.caldelor.ylk.module.badge.BadgeProvider;

/**
 * Saves the download records (data_report table) of the app store.
 */
public class AppRecordDao {
    public static long save(Context context, GreenDataReport entity) {
        return BadgeProvider.getDaoSession(context).getGreenDataReportDao().insert(entity);
    }
}
