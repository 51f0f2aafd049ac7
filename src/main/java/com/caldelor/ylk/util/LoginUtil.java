package com.caldelor.ylk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Forgets the stored login (what LoginActivity and the user info screen write), so "token" and
 * "islogin" both read as logged out.
 */
public class LoginUtil {
    static final String[] LOGIN_KEYS = {"token", "username", "user_id", "islogin",
            "name", "sex", "email", "signature", "headurl"};

    public static void clearLogin(Context context) {
        SharedPreferences.Editor editor = PreferenceUtil.prefs(context).edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void clearLoginInfo(Context context) { clearLogin(context); }
    public static void clearLoginState(Context context) { clearLogin(context); }
    public static void prepareLogin(Context context) { clearLogin(context); }
}
