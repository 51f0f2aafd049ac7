/*
 * Keeps one app-wide Baidu location client and publishes location outcomes to java.util.Observable
 * observers as Integer codes. getLocation starts the client if needed and, when no request is in
 * flight and the network is up, calls requestLocation. requestLocation either serves a cached fix
 * younger than 15 seconds from preferences or asks the client for a new one. LocationReceiver gets
 * the client's reply, stores a good fix through saveLocation and calls notifyResult, which clears
 * the locating flag that requestLocation set. Observers receive 3 for no network, 1 for a stored
 * fix and 2 for a failed fix or one without an address.
 */
package com.caldelor.ylk.baidu;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import java.util.Observable;

public class BaiduLocationService  extends Observable {

    static final String tag = LogUtil.buildTag(BaiduLocationService.class, true);
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built service to
     * other threads.
     */
    private static volatile BaiduLocationService instance;
    private Context context;
    private LocationClient client;

    private LocationReceiver listener;
    long requestStartTime;
    long lastFixTime;

    /**
     * True from a successfully sent request until notifyResult runs; while it is set, getLocation
     * sends nothing new.
     */
    private boolean locating;

    private BaiduLocationService(Context context) {
        listener = new LocationReceiver(this);
        locating = false;
        this.context = context;

        client = new LocationClient(context);
        client.registerLocationListener(listener);
        configureClient(true);
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored once the instance
     * exists.
     */
    public static BaiduLocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (BaiduLocationService.class) {
                if (instance == null)
                    instance = new BaiduLocationService(context);
            }
        }
        return instance;
    }

    // opens change marking to the package so the location listener can use it
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    private boolean isClientStarted() {
        return client != null && client.isStarted();
    }

    /**
     * Returns null unless all four preference values are set: a zero time, a zero coordinate or an
     * empty city counts as no cache. Coordinates are stored as floats and widened to double here.
     */
    private LocationResult loadCachedLocation() {
        long time = PreferenceUtil.get(context, "LBS_TIME", 0L);
        String city = PreferenceUtil.get(context, "LBS_CITY", "");
        double longitude = PreferenceUtil.get(context, "LBS_LON", (float) 0.0);
        double latitude = PreferenceUtil.get(context, "LBS_LAT", (float) 0.0);

        LocationResult result = null;
        if (time != 0L && !"".equals(city) && longitude != 0.0 && latitude != 0.0) {
            result = new LocationResult(this);
            result.city = city;
            result.latitude = latitude;
            result.longitude = longitude;
            result.time = time;
        }

        return result;
    }

    /**
     * 外部调用此函数来获取位置
     */
    public synchronized LocationResult getLocation() {

        LocationResult locationResult = null;

        // Runs first so that requestLocation talks to a running client.
        ensureStarted();

        if (!locating) {// 当前未在定位状态
            if (!DeviceUtil.isNetworkAvailable(context)) {
                // setChanged is needed before notifyObservers, or java.util.Observable delivers
                // nothing.
                setChanged();
                notifyObservers(3); // 表示网络不可用
            } else {
                // Non-null only when a cached fix is served; a freshly sent request returns null,
                // and its result arrives later through the observers.
                locationResult = requestLocation();
                if (locationResult != null)
                    return locationResult;
            }
        } else {
            LogUtil.log(tag, "百度正在定位中。。。");
        }

        return null;// 未成功
    }

    public void ensureStarted() {
        if (!isClientStarted()) {
            // Starts the client of the shared instance, which is built with the application
            // context if no instance exists yet.
            instance = getInstance(ZnkeApplication.getInstance());
            instance.client.start();
        }
    }

    public LocationResult requestLocation() {
        LocationResult cachedLocation = loadCachedLocation();
        // Example: a fix cached 10000 ms ago is returned directly, while one cached 20000 ms ago,
        // or no cache at all, triggers a new request.
        if (cachedLocation == null || (System.currentTimeMillis() - cachedLocation.time) >= 15000L) {
            locating = true;// 标识正在定位中....
            requestStartTime = System.currentTimeMillis();

            int result = client.requestLocation();
            // Only a sent request (0) has a reply to wait for.
            if (result != 0) {
                locating = false;
            }
            // For a rejected frequent request the cache is returned as loaded, possibly null and
            // possibly older than 15 seconds.
            if (result == 6) {// 频繁请求
                LogUtil.log(tag, " 百度重复定位");
                return cachedLocation;
            } else {
                if (result == 2) {
                    LogUtil.log(tag, "百度定位没有监听函数");
                    // Re-registers the listener so the next request has a receiver; this call
                    // itself still returns null.
                    if (client != null && listener != null) {

                        client.registerLocationListener(listener);
                        LogUtil.log(tag, "百度定位已经注册监听器");

                    } else {
                        LogUtil.log(tag,
                                "百度定位异常，不能设置监听函数");
                    }

                } else if (result == 1) {
                    LogUtil.log(tag, "百度服务没有启动");

                } else if (result == 0) {
                    // 正常发起了定位
                    LogUtil.log(tag, "百度正常发起了定位");
                }
            }
        } else {
            return cachedLocation;
        }
        return null;
    }

    /**
     * Called by LocationReceiver on every reply, so the flag is cleared whatever the outcome.
     */
    public void notifyResult(int result) {
        this.locating = false;
        setChanged();
        notifyObservers(result);
    }

    /**
     * Nothing is stored for an empty city, so the previous cache stays. The timestamp written here
     * is what the 15-second check in requestLocation compares against.
     */
    final void saveLocation(float longtitude, float latitude, String city) {
        if (!"".equals(city)) {// 定位成功并且有地址
            PreferenceUtil.put(context, "LBS_LON", longtitude);
            PreferenceUtil.put(context, "LBS_LAT", latitude);
            PreferenceUtil.put(context, "LBS_CITY", city);
            PreferenceUtil.put(context, "LBS_TIME", System.currentTimeMillis());
        }
    }

    /**
     * Called once from the constructor; the flag decides only whether GPS is opened.
     */
    private void configureClient(boolean isLocateEnabled) {

        LocationClientOption options = new LocationClientOption();
        options.setScanSpan(999);
        options.setCoorType("bd09ll");
        options.setAddrType("all");
        options.setOpenGps(isLocateEnabled);
        options.disableCache(true);
        options.setPriority(2);
        options.setProdName(context.getResources().getString(R.string.app_name));

        client.setLocOption(options);
    }

}
