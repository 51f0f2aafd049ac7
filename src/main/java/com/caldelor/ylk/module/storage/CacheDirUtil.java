package com.caldelor.ylk.module.storage;

import android.content.Context;

/**
 * Second name of module.cache.CacheDirUtil, so capture and read-back paths agree.
 */
public class CacheDirUtil {
    public static String getCachePath(Context context) {
        return com.caldelor.ylk.module.cache.CacheDirUtil.getCacheDirPath(context);
    }

    public static String getCacheDirPath(Context context) {
        return com.caldelor.ylk.module.cache.CacheDirUtil.getCacheDirPath(context);
    }
}
