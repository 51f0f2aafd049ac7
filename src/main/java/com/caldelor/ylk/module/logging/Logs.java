/*
 * Static logging entry point that forwards info and debug messages with their arguments to one
 * LogcatPrinter shared by all callers.
 */
package com.caldelor.ylk.module.logging;

public final class Logs {
    private static final Printer printer = new LogcatPrinter();

    private Logs() {
    }

    public static void info(String message, Object... args) {
        printer.info(message, args);
    }

    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }

    public static String tagOf(Class clazz) {
        return "sdfsdf";
    }
}
