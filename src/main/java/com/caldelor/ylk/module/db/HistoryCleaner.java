package com.caldelor.ylk.module.db;

/**
 * This package's name for {@link com.caldelor.ylk.module.provider.HistoryCleaner}; it adds nothing.
 */
public class HistoryCleaner extends com.caldelor.ylk.module.provider.HistoryCleaner {
}
