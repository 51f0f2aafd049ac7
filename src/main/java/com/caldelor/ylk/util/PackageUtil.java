package com.caldelor.ylk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用包工具类: installed apps, APK files, this app's version, and root ("su") installs.
 */
public class PackageUtil {

    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Package name inside an APK file, or null when the file is not a readable APK. */
    public static String getPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    /** The label an APK file's app will have once installed (what the installer screen shows). */
    public static String getApkLabel(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            return null;
        }
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.publicSourceDir = apkPath;
        return pm.getApplicationLabel(info.applicationInfo).toString();
    }

    public static String getInstallTarget(Context context, String apkPath) { return getApkLabel(context, apkPath); }

    /** Label of an installed app, or null when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static PackageInfo ownPackage(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e); // this app is always installed
        }
    }

    public static int getVersionCode(Context context) { return ownPackage(context).versionCode; }
    public static String getVersionName(Context context) { return ownPackage(context).versionName; }

    public static boolean isRooted() { return DeviceUtil.isRooted(); }

    /** Silent installs go through "pm install" as root. */
    public static boolean isSilentInstallSupported() { return DeviceUtil.isRooted(); }
    public static boolean canSilentInstall() { return isSilentInstallSupported(); }

    /**
     * @return 1 when "pm install" reports Success, otherwise 0 (the caller then opens the system
     * installer)
     */
    public static int installSilently(Context context, String apkPath) {
        ShellResult result = ShellUtils.execCommand("pm install -r \"" + apkPath + "\"", true, true);
        return result.successMsg != null && result.successMsg.contains("Success") ? 1 : 0;
    }

    public static int silentInstall(Context context, String apkPath) { return installSilently(context, apkPath); }
}
