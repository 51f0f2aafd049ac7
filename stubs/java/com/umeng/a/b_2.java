// Stand-in for the Umeng analytics SDK (not served), under the obfuscated name the app calls
// (MobclickAgent's statics): page and session tracking and settings. Nothing is collected, so
// every call does nothing.
package com.umeng.a;

import android.content.Context;

public class b_2 {
    public static void a(String page) { }

    public static void b(String page) { }

    public static void a(Context context) { }

    public static void b(Context context) { }

    public static void c(Context context) { }

    public static void d(Context context) { }

    public static void a(boolean enabled) { }

    public static void b(boolean enabled) { }
}
