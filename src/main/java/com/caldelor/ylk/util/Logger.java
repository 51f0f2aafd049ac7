package com.caldelor.ylk.util;

/**
 * Second name of LogUtil used by some callers; every method points at LogUtil.
 */
public class Logger {
    public static String getTag(Class<?> clazz, boolean simpleName) { return LogUtil.tag(clazz, simpleName); }
    public static String makeLogTag(Class<?> clazz, boolean simpleName) { return LogUtil.tag(clazz, simpleName); }

    public static void log(String tag, String msg) { LogUtil.log(tag, msg); }
    public static void info(String tag, String msg) { LogUtil.info(tag, msg); }
    public static void error(String tag, String msg, Throwable tr) { LogUtil.error(tag, msg, tr); }
}
