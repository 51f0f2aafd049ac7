package com.caldelor.ylk.util;

import android.content.Context;

/**
 * Second name of PreferenceUtil: same file, so "token" and "splash_img_id" written through one are
 * read through the other.
 */
public class PrefsReader {
    public static String getString(Context context, String key) { return PreferenceUtil.getString(context, key); }
    public static void putString(Context context, String key, String value) { PreferenceUtil.putString(context, key, value); }
}
