/*
 * Logs the navigation key check message, which NaviInitCallback stores on the map activity, under
 * the map activity's log tag.
 */
package com.caldelor.ylk.baidu;

import com.caldelor.ylk.util.LogUtil;

class AuthLogRunnable implements Runnable {
    final NaviInitCallback callback;

    AuthLogRunnable(NaviInitCallback authChecker) {
        this.callback = authChecker;
    }

    @Override
    public void run() {
        LogUtil.log(BaiduMapActivity.tag, callback.mapActivity.authMessage);
    }

}
