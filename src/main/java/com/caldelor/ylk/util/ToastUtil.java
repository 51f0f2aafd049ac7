/*
 * Shows toasts. Every overload leads to the four-argument showToast; resource IDs are resolved
 * through the context's resources first, and LENGTH_SHORT is used when no duration is given.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context context, int resId) {
		ToastUtil.showToast(context,
				context.getResources().getText(resId), Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context,
			int resId, int duration) {
		ToastUtil.showToast(context,
				context.getResources().getText(
						resId), duration);
	}

	public static void showToast(Context context,
			CharSequence text) {
		ToastUtil.showToast(context, text,
				Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context,
			CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * Alias for the short-duration text overload.
	 */
	public static void show(Context context, CharSequence text) {
		showToast(context, text);
	}

}
