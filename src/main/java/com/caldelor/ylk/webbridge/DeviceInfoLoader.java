/*
 * Fills the bridge's two device fields once, posted from the bridge's constructor, so both stay
 * null until the handler runs it.
 */
package com.caldelor.ylk.webbridge;

import android.app.Activity;

import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.NetworkUtil;

class DeviceInfoLoader implements Runnable {

    final WebJsBridge bridge;
    final Activity activity;

    DeviceInfoLoader(WebJsBridge webJsBridge, Activity activity) {
        bridge = webJsBridge;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example shape: "IMEI=a;IMSI=b;STYLE=c;WIFIMAC=d", which unique_info later hands to
        // pages.
        bridge.imei = "IMEI="+ DeviceUtil.getImei(activity)+";IMSI="+DeviceUtil.getImsi(activity)+";STYLE="+
                DeviceUtil.getDeviceStyle() + ";WIFIMAC="+ NetworkUtil.getWifiMac(activity);
        bridge.imeiNumber = DeviceUtil.getImei(activity);
    }

}
