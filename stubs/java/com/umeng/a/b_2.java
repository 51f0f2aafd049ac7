// Stand-in for the Umeng analytics SDK (not served), under the obfuscated name the app calls for
// three of MobclickAgent's start-up settings, which their use does not tell apart. Nothing is
// collected, so every call does nothing.
package com.umeng.a;

import android.content.Context;

public class b_2 {
    public static void c(Context context) { }

    public static void a(boolean enabled) { }

    public static void b(boolean enabled) { }
}
