package com.caldelor.ylk.module.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directory: external (so the camera and crop apps can write avatar/ files there)
 * when mounted, else internal. module.storage.CacheDirUtil points here.
 */
public class CacheDirUtil {

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /** The cache directory path, ending in "/". */
    public static String getCacheDirPath(Context context) {
        return getCacheDir(context).getPath() + "/";
    }
}
