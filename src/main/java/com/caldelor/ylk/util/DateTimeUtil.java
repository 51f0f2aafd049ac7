/*
 * Converts epoch milliseconds to text by wrapping them in a Date and formatting them with one of
 * two shared SimpleDateFormat instances built in the default locale; formatDateTime uses the
 * date-time pattern.
 */
package com.caldelor.ylk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	public final static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());

	public static String formatMillis(long millis, SimpleDateFormat format) {
		return format.format(new Date(millis));
	}

	public static String formatDateTime(long millis) {
		return formatMillis(millis, dateTimeFormat);
	}
}
