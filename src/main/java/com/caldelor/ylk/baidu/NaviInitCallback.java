/*
 * Receives navigation engine events for BaiduMapActivity. The key check result becomes a message
 * on the activity, with status 0 counting as success, and that message is logged on the UI thread.
 * Initialisation start, success and failure are only logged.
 */
package com.caldelor.ylk.baidu;

import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.caldelor.ylk.util.LogUtil;

class NaviInitCallback implements BaiduNaviManager.NaviInitListener {
    final BaiduMapActivity mapActivity;

    NaviInitCallback(BaiduMapActivity mapActivity) { this.mapActivity = mapActivity; }

    @Override
    public void onAuthResult(int status, String msg) {
        if (status == 0)
            mapActivity.authMessage = "key校验成功!";
        else
            mapActivity.authMessage = "key校验失败, " + msg;

        // Posted to the UI thread, where it logs authMessage after the value has been set above.
        mapActivity.runOnUiThread(new AuthLogRunnable(this));
    }

    @Override
    public void initStart() { LogUtil.log(BaiduMapActivity.tag, "百度导航引擎初始化开始"); }

    @Override
    public void initSuccess() { LogUtil.log(BaiduMapActivity.tag, "百度导航引擎初始化成功"); }

    @Override
    public void initFailed() { LogUtil.log(BaiduMapActivity.tag, "百度导航引擎初始化失败"); }

}
