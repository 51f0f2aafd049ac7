package com.caldelor.ylk.module.db;

/**
 * The message screens' name for {@link com.caldelor.ylk.module.badge.BadgeProvider}; it adds nothing.
 */
public class BadgeProvider extends com.caldelor.ylk.module.badge.BadgeProvider {
}
