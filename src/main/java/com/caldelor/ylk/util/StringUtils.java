/*
 * Null-safe emptiness check: null or zero-length input is empty, and whitespace counts as content.
 */
package com.caldelor.ylk.util;

/**
 * 字符串的工具类
 *
 */

public class StringUtils {
    /**
     * 判断字符串的为空
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }
}
