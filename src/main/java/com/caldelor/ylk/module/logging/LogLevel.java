/*
 * Logging modes, FULL or NONE, with LogConfig starting in FULL.
 */
package com.caldelor.ylk.module.logging;

public enum LogLevel {
    FULL,
    NONE
}
