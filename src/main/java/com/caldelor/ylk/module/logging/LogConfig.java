/*
 * Holds logging settings at fixed defaults of two retries, enabled and FULL mode, exposed only
 * through getters.
 */
package com.caldelor.ylk.module.logging;

public final class LogConfig {
    private int maxRetries = 2;
    private boolean enabled = true;
    private LogLevel mode = LogLevel.FULL; // default value

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogLevel getMode() {
        return mode;
    }
}
