package com.caldelor.ylk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.caldelor.ylk.presentation.view.ZnkeApplication;

import java.io.File;

/**
 * 设备信息工具类
 */
public class DeviceUtil {

    static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The IMEI, or ANDROID_ID where the system withholds it; never null, as it goes into every
     * request form.
     */
    public static String getImei(Context context) {
        String id = null;
        try {
            id = telephony(context).getDeviceId();
        } catch (SecurityException e) {
            LogUtil.logWarn("DeviceUtil", "IMEI not readable: " + e);
        }
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) { return getImei(context); }
    public static String getDeviceKey(Context context) { return getImei(context); }

    public static String getImsi(Context context) {
        try {
            String imsi = telephony(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) { return NetworkUtil.getWifiMac(context); }

    public static String getRegion(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getModel() { return Build.MODEL; }
    public static String getDeviceModel() { return Build.MODEL; }
    public static String getDeviceStyle() { return Build.MODEL; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getOsVersion() { return Build.VERSION.RELEASE; }

    /** This app's version name. */
    public static String getAppVersion() {
        return PackageUtil.getVersionName(ZnkeApplication.getInstance());
    }

    /** The UMENG_CHANNEL meta-data of the manifest, or "" when there is none. */
    public static String getChannel() {
        Context context = ZnkeApplication.getInstance();
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) { return NetworkUtil.isNetworkAvailable(context); }

    /** True when an su binary is present. */
    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** The accessibility installer helper needs getRootInActiveWindow (API 16). */
    public static boolean isAccessibilitySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
