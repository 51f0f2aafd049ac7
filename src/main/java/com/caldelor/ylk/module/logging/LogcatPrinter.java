package com.caldelor.ylk.module.logging;

import android.util.Log;

/**
 * Writes Logs calls to logcat. Callers pass the tag first, then the text and an optional exception:
 * Logs.info("Tag", "IOException :", e).
 */
public final class LogcatPrinter implements Printer {

    @Override
    public void info(String message, Object... args) {
        print(Log.INFO, message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        print(Log.DEBUG, message, args);
    }

    private static void print(int priority, String tag, Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            text.append(arg instanceof Throwable ? "\n" + Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        Log.println(priority, tag, text.toString());
    }
}
