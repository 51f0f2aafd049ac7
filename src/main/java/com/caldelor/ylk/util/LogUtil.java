package com.caldelor.ylk.util;

import android.util.Log;

/**
 * 日志工具类。The callers use several names for the same tag factory and writers; each name is a
 * one-liner over tag() or print().
 */
public class LogUtil {

    /**
     * @param simpleName true gives the class's simple name, false its full name
     */
    static String tag(Class<?> clazz, boolean simpleName) {
        return simpleName ? clazz.getSimpleName() : clazz.getName();
    }

    public static String makeTag(Class<?> clazz, boolean simpleName) { return tag(clazz, simpleName); }
    public static String buildTag(Class<?> clazz, boolean simpleName) { return tag(clazz, simpleName); }
    public static String makeLogTag(Class<?> clazz, boolean simpleName) { return tag(clazz, simpleName); }
    public static String getTag(Class<?> clazz, boolean simpleName) { return tag(clazz, simpleName); }
    public static String tagFor(Class<?> clazz, boolean simpleName) { return tag(clazz, simpleName); }

    static void print(int priority, String tag, String msg, Throwable tr) {
        Log.println(priority, tag, tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void log(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void logMessage(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }

    public static void info(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void logInfo(String tag, String msg) { print(Log.INFO, tag, msg, null); }

    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void logWarn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void logWarning(String tag, String msg) { print(Log.WARN, tag, msg, null); }

    public static void e(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void e(String tag, String msg, Throwable tr) { print(Log.ERROR, tag, msg, tr); }
    public static void error(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable tr) { print(Log.ERROR, tag, msg, tr); }
    public static void logError(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, String msg, Throwable tr) { print(Log.ERROR, tag, msg, tr); }
}
