/*
 * Renders a download count as a Chinese label: the plain number below ten thousand, and whole
 * units of ten thousand from there up.
 */
package com.caldelor.ylk.util;

public class DownloadCountFormatter {

	/**
	 * 格式化下载数量
	 * @param downloadCount
	 * @return
	 */
	public static String formatDownloadCount(int downloadCount) {
		if (downloadCount < 10000)
			return downloadCount + "人下载";
		else if (downloadCount >= 10000 && downloadCount < 100000) {
			// Keeping the leading digits truncates to whole units of ten thousand: 12345 gives 1,
			// 123456 gives 12 and 1234567 gives 123.
			return String.valueOf(downloadCount).substring(0, 1) + "万人下载";
		} else if (downloadCount >= 100000 && downloadCount < 1000000) {
			return String.valueOf(downloadCount).substring(0, 2) + "万人下载";
		} else if (downloadCount >= 1000000 && downloadCount < 10000000) {
			return String.valueOf(downloadCount).substring(0, 3) + "万人下载";
		} else if (downloadCount >= 10000000 && downloadCount < 100000000) {
			return String.valueOf(downloadCount).substring(0, 4) + "万人下载";
		}

		// From 100000000 upward the count is divided instead, so 123456789 gives 12345.
		return downloadCount / 10000 + "万人下载";

	}
}
