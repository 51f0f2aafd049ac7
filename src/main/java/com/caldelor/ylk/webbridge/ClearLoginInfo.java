/*
 * Erases the login details that SaveLoginInfo stores, run on the bridge's handler after a page
 * reports a change.
 */
package com.caldelor.ylk.webbridge;

import com.caldelor.ylk.util.PreferenceUtil;

class ClearLoginInfo implements Runnable {

    final WebJsBridge bridge;
    final String code;

    ClearLoginInfo(WebJsBridge webJsBridge, String code) {
        bridge = webJsBridge;
        this.code = code;
    }

    @Override
    public void run() {
        // Only the exact string "1" clears; null, empty or any other code leaves the six stored
        // values untouched.
        if("1".equals(code)) {
            // 1：修改状态，清除保存的登录信息
            PreferenceUtil.putString(bridge.activity, "cookie", null);
            PreferenceUtil.putString(bridge.activity, "cookie_domain", null);
            PreferenceUtil.putString(bridge.activity, "cookie_path", null);
            PreferenceUtil.putString(bridge.activity, "uuid", null);
            PreferenceUtil.putString(bridge.activity, "username", null);
            PreferenceUtil.putString(bridge.activity, "password", null);
        }
    }
}
