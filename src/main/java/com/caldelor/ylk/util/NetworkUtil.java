package com.caldelor.ylk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络工具类: connectivity, the Wi-Fi connection and its gateway (the router, reached on :8300).
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** An IPv4 address as WifiManager gives it (low byte first) in dotted form. */
    static String toDottedIp(int address) {
        return (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >>> 24);
    }

    /** The Wi-Fi gateway, i.e. the router, as a dotted IP ("0.0.0.0" without DHCP, as on a device). */
    public static String getRouterIp(Context context) {
        DhcpInfo dhcp = wifi(context).getDhcpInfo();
        return toDottedIp(dhcp == null ? 0 : dhcp.gateway);
    }

    public static String getHost(Context context) { return getRouterIp(context); }
    public static String getRouterInfo(Context context) { return getRouterIp(context); }
    public static String getNetworkId(Context context) { return getRouterIp(context); }

    /** This device's IP on the Wi-Fi network. */
    public static String getIp(Context context) {
        return toDottedIp(wifi(context).getConnectionInfo().getIpAddress());
    }

    public static String getWifiMac(Context context) {
        return wifi(context).getConnectionInfo().getMacAddress();
    }

    public static String getMacAddress(Context context) { return getWifiMac(context); }

    /** The SSID as WifiInfo gives it, in double quotes (RouterConfigLoader tests for a trailing free"). */
    public static String getFirmwareName(Context context) {
        return wifi(context).getConnectionInfo().getSSID();
    }

    public static String getCarrier(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}
