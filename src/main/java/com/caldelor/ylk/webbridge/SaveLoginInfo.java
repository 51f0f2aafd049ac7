/*
 * Stores the login details a page passes to setLoginInfos into preferences, run later on the
 * bridge's handler rather than on the JavaScript thread.
 */
package com.caldelor.ylk.webbridge;

import com.caldelor.ylk.util.PreferenceUtil;

class SaveLoginInfo implements Runnable {
    final WebJsBridge bridge;
    final String username;
    final String cookie;
    final String cookieDomain;
    final String cookiePath;
    final String uuid;
    final String password;

    /**
     * Arguments come in setLoginInfos' order; two swapped strings would land under the wrong keys
     * with no error.
     */
    SaveLoginInfo(WebJsBridge webJsBridge, String cookie, String cookie_domain, String cookie_path, String uuid, String username, String password) {
        bridge = webJsBridge;
        this.cookie = cookie;
        this.cookieDomain = cookie_domain;
        this.cookiePath = cookie_path;
        this.uuid = uuid;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        // These six keys are the ones ClearLoginInfo writes null to, so a key added here must be
        // added there too.
        PreferenceUtil.putString(bridge.activity, "cookie", cookie);
        PreferenceUtil.putString(bridge.activity, "cookie_domain", cookieDomain);
        PreferenceUtil.putString(bridge.activity, "cookie_path", cookiePath);
        PreferenceUtil.putString(bridge.activity, "uuid", uuid);
        PreferenceUtil.putString(bridge.activity, "username", username);
        PreferenceUtil.putString(bridge.activity, "password", password);
    }
}
