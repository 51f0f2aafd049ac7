package com.caldelor.ylk;

import com.baidu.location.LocationClient;
import com.caldelor.ylk.baidu.BaiduLocationService;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.util.ActivityStack;
import com.caldelor.ylk.util.DownloadStatusQuery;
import com.caldelor.ylk.util.VolleyManager;
import com.umeng.message.PushAgent;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's static state outlives a test: Robolectric reuses its sandbox (the loaded classes and their
 * static fields) for every test class of the same configuration, while each test has its own Application.
 * The test bases call reset() before and after each test: it drops the singletons that keep an earlier
 * test's context (stopping its Volley queue), the activity list and the stand-in location client's fix.
 */
public final class AppState {
    private AppState() { }

    public static void reset() {
        VolleyManager volley = ReflectionHelpers.getStaticField(VolleyManager.class, "instance");
        if (volley != null) volley.getRequestQueue().stop();
        for (Class<?> c : new Class<?>[]{VolleyManager.class, ApiClient.class, DownloadStatusQuery.class,
                PushAgent.class, BaiduLocationService.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(ActivityStack.class, "activities", null);
        LocationClient.setLastLocation(null);
    }
}
