package com.caldelor.ylk.module.history;

/**
 * This package's name for {@link com.caldelor.ylk.module.provider.HistoryCleaner}; it adds nothing.
 */
public class HistoryCleaner extends com.caldelor.ylk.module.provider.HistoryCleaner {
}
