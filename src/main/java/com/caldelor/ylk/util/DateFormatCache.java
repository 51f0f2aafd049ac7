/*
 * Turns a Date into text with a SimpleDateFormat built for the requested pattern in the device's
 * default locale. Both public formatDate overloads get their formatter from getCachedFormat, and
 * the one-argument form fixes the pattern to yyyy-MM-dd.
 */
package com.caldelor.ylk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * date formatter
 */
public class DateFormatCache {

	/**
	 * 获得SimpleDateFormat
	 * 
	 * @param pattern
	 * @return
	 */
	private static SimpleDateFormat getCachedFormat(final String pattern) {
		HashMap<String, SimpleDateFormat> formatCache = new HashMap<String, SimpleDateFormat>();
		SimpleDateFormat format = formatCache.get(pattern);

		if (format == null) {
			// An invalid pattern makes this constructor throw IllegalArgumentException, which
			// reaches the caller of formatDate.
			format = new SimpleDateFormat(pattern, Locale.getDefault());
			formatCache.put(pattern, format);
		}
		return format;
	}

	/**
	 * 根据传入的格式转换
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static String formatDate(Date date, String format) {
		SimpleDateFormat simpleDateFormat = getCachedFormat(format);
		return simpleDateFormat.format(date);
	}

	/**
	 * 默认的转换 yyyy-MM-dd
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date) {

		SimpleDateFormat simpleDateFormat = getCachedFormat("yyyy-MM-dd");

		return simpleDateFormat.format(date);
	}
}
