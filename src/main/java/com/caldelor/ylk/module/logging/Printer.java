/*
 * Output target for info and debug messages, each given a message and optional arguments.
 */
package com.caldelor.ylk.module.logging;

public interface Printer {
    void info(String message, Object... args);
    void debug(String message, Object... args);
}
