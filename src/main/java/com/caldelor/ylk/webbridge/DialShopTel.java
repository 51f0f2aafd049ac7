/*
 * Opens the dialer with a shop's number, as DialServiceTel does, but first checks that a number
 * was given.
 */
package com.caldelor.ylk.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

class DialShopTel implements Runnable {

    final WebJsBridge bridge;
    final String tel;

    DialShopTel(WebJsBridge webJsBridge, String tel) {
        bridge = webJsBridge;
        this.tel = tel;
    }

    @Override
    public void run() {
        // A null or empty number shows a toast saying the shop has no phone and returns without
        // building an intent.
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(bridge.activity, "暂无该商户电话", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent diallingIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + tel));
            bridge.activity.startActivity(diallingIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(bridge.activity, "未找到拨打程序", Toast.LENGTH_SHORT).show();
        }
    }
}
