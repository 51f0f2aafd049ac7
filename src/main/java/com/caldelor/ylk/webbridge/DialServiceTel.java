/*
 * Opens the phone's dialer with the given number filled in, run on the bridge's handler;
 * ACTION_DIAL shows the number and does not place the call.
 */
package com.caldelor.ylk.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.caldelor.ylk.util.LogUtil;

class DialServiceTel implements Runnable {

    final WebJsBridge bridge;
    final String tel;

    DialServiceTel(WebJsBridge webJsBridge, String tel) {
        bridge = webJsBridge;
        this.tel = tel;
    }

    @Override
    public void run() {
        try {
            Intent diallingIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + tel));
            bridge.activity.startActivity(diallingIntent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logError("ZnkeWebViewObserver", "ActivityNotFoundException :", e);
            Toast.makeText(bridge.activity, "未找到拨打程序", Toast.LENGTH_SHORT).show();
        }
    }
}
