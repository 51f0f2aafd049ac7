// Stand-in for the Umeng analytics SDK (not served): the page and session calls the app makes.
// Nothing is collected, so they do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) { }

    public static void onPause(Context context) { }

    public static void onPageStart(String page) { }

    public static void onPageEnd(String page) { }

    public static void onKillProcess(Context context) { }
}
