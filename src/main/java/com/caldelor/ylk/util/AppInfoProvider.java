package com.caldelor.ylk.util;

import android.content.Context;

/**
 * Router and client identity used when binding the device to a merchant.
 */
public class AppInfoProvider {

    /** The Wi-Fi gateway as a dotted IP. */
    public static String getRouterAddress(Context context) { return NetworkUtil.getRouterIp(context); }

    /** This client on the router's network: its Wi-Fi MAC (sent as "wifiMac"). */
    public static String getClientId(Context context) { return NetworkUtil.getWifiMac(context); }
}
