// Stand-in for the Umeng analytics SDK (not served): the session calls the app makes. Nothing is
// collected, so they do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) { }

    public static void onPause(Context context) { }
}
