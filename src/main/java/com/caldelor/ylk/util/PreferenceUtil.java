/*
 * Every read and write opens the same private SharedPreferences file through prefs(), so a value
 * put under one method name can be read under any other. The String getters read the raw map and
 * stringify whatever type is stored, while the typed getters ask SharedPreferences for their own
 * type. The overloaded get and put choose float or long by the Java type of the default or value,
 * and every put is written with apply().
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. PrefsReader is a second name for it. A null String value removes
 * the key.
 */
public class PreferenceUtil {
    static final String FILE_NAME = "znke";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any stored type is returned as text (LBS_LAT/LBS_LON are stored as float and read as text too).
     */
    public static String getString(Context context, String key, String defValue) {
        // getAll() lets a key of any stored type be read, so a float stored as 22.54f comes back
        // as "22.54" through toString().
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : value.toString();
    }

    /**
     * A missing key reads as "", never null.
     */
    public static String getString(Context context, String key) { return getString(context, key, ""); }
    public static String getStringOrDefault(Context context, String key, String defValue) { return getString(context, key, defValue); }
    public static String get(Context context, String key, String defValue) { return getString(context, key, defValue); }
    public static Object getValue(Context context, String key) { return getString(context, key); }

    /**
     * These typed reads throw ClassCastException when the key holds another type, unlike
     * getString, which accepts any type.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) { return prefs(context).getBoolean(key, defValue); }
    public static boolean getBoolean(Context context, String key) { return getBoolean(context, key, false); }
    public static int getInt(Context context, String key, int defValue) { return prefs(context).getInt(key, defValue); }
    /**
     * A bare int default such as get(ctx, key, 0) resolves to the long overload, because long is
     * the more specific widening, and the same holds for put with an int value.
     */
    public static float get(Context context, String key, float defValue) { return prefs(context).getFloat(key, defValue); }
    public static float getFloat(Context context, String key) { return get(context, key, 0f); }
    public static long get(Context context, String key, long defValue) { return prefs(context).getLong(key, defValue); }

    public static void putString(Context context, String key, String value) { prefs(context).edit().putString(key, value).apply(); }
    public static void put(Context context, String key, String value) { putString(context, key, value); }
    public static void putBoolean(Context context, String key, boolean value) { prefs(context).edit().putBoolean(key, value).apply(); }
    public static void put(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void putInt(Context context, String key, int value) { prefs(context).edit().putInt(key, value).apply(); }
    public static void put(Context context, String key, float value) { prefs(context).edit().putFloat(key, value).apply(); }
    public static void put(Context context, String key, long value) { prefs(context).edit().putLong(key, value).apply(); }
}
