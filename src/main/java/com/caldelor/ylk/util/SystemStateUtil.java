/*
 * Answers three device-state questions: whether a service class is among the running services,
 * whether this app's accessibility service is switched on, and whether a downloaded file's first
 * bytes hash to an expected value. The accessibility check reads secure settings and treats a
 * missing setting as off. The hash check returns false on empty input, a missing file or a caught
 * read error.
 */
package com.caldelor.ylk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class SystemStateUtil {
	/**
	 * 判断目标服务是否已启动
	 * 
	 * @param context
	 * @param serviceName
	 * @return
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(30);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().toString()
					.equals(serviceName) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	public static boolean isAccessibilityEnabled(Context context) {
		// Starts at 0, so a missing setting counts as disabled.
		int accessibilityEnabled = 0;
		final String TAG = "AppUtils";
		try {
			accessibilityEnabled = Settings.Secure.getInt(context
					.getApplicationContext().getContentResolver(),
					Settings.Secure.ACCESSIBILITY_ENABLED);
			LogUtil.logDebug(TAG, "accessibilityEnabled = "
					+ accessibilityEnabled);
		} catch (Settings.SettingNotFoundException e) {
			LogUtil.logWarn(TAG,
					"Error finding setting, default accessibility to not found: "
							+ e);
		}
		TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(
				':');
		
		// The enabled-services setting is a colon-separated list of component names, and the match
		// against this app's service ignores case.
		if (accessibilityEnabled == 1) {
			LogUtil.logDebug(TAG, "***ACCESSIBILIY IS ENABLED*** -----------------");
			String settingValue = Settings.Secure.getString(context
					.getApplicationContext().getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
			if (settingValue != null) {
				mStringColonSplitter.setString(settingValue);
				while (mStringColonSplitter.hasNext()) {
					String accessabilityService = mStringColonSplitter.next();

					LogUtil.logDebug(TAG,
							"-------------- > accessabilityService :: "
									+ accessabilityService);
					if (accessabilityService.equalsIgnoreCase("com.caldelor.ylk/com.caldelor.ylk.service.ZnkeAccessibilityService")) {
						LogUtil.logDebug(TAG,
										"We've found the correct setting - accessibility is switched on!");
						return true;
					}
				}
			}
		} else {
			LogUtil.logDebug(TAG, "***ACCESSIBILIY IS DISABLED***");
		}

		return false;
	}
	
	public static boolean verifyFileHash(Context context, String uri, String hash)
    {
        // An empty URI or hash counts as a mismatch.
        if(TextUtils.isEmpty(uri) ||   TextUtils.isEmpty(hash)) 
        	return false;
        Uri uri2 = Uri.parse(uri);

        try 
		{
            // This check returns false only when the file is absent. Other IO errors are logged
            // and the hash is still attempted.
            context.getContentResolver().openFileDescriptor(uri2, "r").close();
        } catch (FileNotFoundException e) {
            return false;
 
        } catch (IOException e) {
            LogUtil.logWarn("AppUtils", "IOException: " + e);
        }
        FileInputStream fis = null;
        try 
        {
             
            // new File(URI) accepts only absolute file-scheme URIs.
            File file = new File(new URI(uri));
            fis = new FileInputStream(file);
            
            // Only the first 1024 bytes are hashed: a 300-byte file hashes all 300 bytes, and a
            // 5000-byte file hashes its first 1024.
            int len = (int)file.length();
            if (len > 1024)
                len = 1024;

            byte[] buffer = new byte[len]; // 1k buffer
            fis.read(buffer, 0, len);
            String h = FileCopyUtils.computeHash(buffer);
            // The comparison is exact and case-sensitive, and an empty computed hash never
            // matches.
            return (!TextUtils.isEmpty(h) && h.equals(hash));
        } catch (URISyntaxException e) {
            LogUtil.logWarn("AppUtils", "URISyntaxException: " + e);
        } catch (FileNotFoundException e) { 
            LogUtil.logWarn("AppUtils", "FileNotFoundException: " + e);
        } catch (IOException e) { 
            LogUtil.logWarn("AppUtils", "IOException: " + e); 
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtil.logWarn("AppUtils", "IOException: " + e);
                }
            }
        }
        // Every caught exception ends here as false.
        return false;
    }
}
