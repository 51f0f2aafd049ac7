/*
 * Async task started from the splash screen. Before it runs, it records the start time and starts
 * the fade animation. In the background, it asks the server to bind this device to a merchant
 * unless a merchant id and router MAC are already stored. Afterwards, it may cancel the fade. The
 * request's outcome arrives later through the two binding listeners, which store the ids on
 * success.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.module.api.RouterConfigLoader;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.AppInfoProvider;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.PreferenceUtil;

class MerchantBindTask extends AsyncTask<String, Void, String> {
    MerchantBindTask(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    protected String bindMerchant(String... params) {
        String merchantId = PreferenceUtil.getString(ZnkeApplication.getInstance(), "merchant_id");
        String routerMac = PreferenceUtil.getString(ZnkeApplication.getInstance(), "router_mac");
        // Nothing to do when a merchant is already bound
        if ((!TextUtils.isEmpty(merchantId)) && (!TextUtils.isEmpty(routerMac))) {
            return null;
        }
        RouterConfigLoader configLoader = RouterConfigLoader.getInstance();
        String routerAddress = AppInfoProvider.getRouterAddress(activity);
        // Uses the stored router MAC, which can be empty at this point, unless the router at the
        // gateway address passes the vendor check; in that case the router's own device id is
        // fetched and used instead.
        String deviceMac = routerMac;
        if (configLoader.checkVendorAt(routerAddress)) {
            deviceMac = configLoader.fetchDeviceId(routerAddress);
        }
        String clientId = AppInfoProvider.getClientId(activity);
        String deviceId = DeviceUtil.getDeviceId(activity);
        String macAddress = DeviceUtil.getMacAddress(activity);
        String model = DeviceUtil.getModel();
        String osVersion = DeviceUtil.getOsVersion();
        String manufacturer = DeviceUtil.getManufacturer();
        // The outcome goes to the error and response listeners rather than to this method, which
        // returns null on every path.
        ApiClient.getInstance(activity).bindDevice(clientId, deviceId, macAddress, model, osVersion, manufacturer, deviceMac, new BindErrorListener(this), new BindResponseListener(this));
        return null;
    }

    protected void cancelAnimationIfElapsed(String result) {
        // Cancels only when more than 3000 ms have passed since onPreExecute. For example, a start
        // at t=0 and a finish at t=3500 cancels the fade, while a finish at t=2000 lets it run on.
        if ((this.activity.fadeAnimation != null) && (System.currentTimeMillis() - this.activity.startTime > 3000L)) {
            this.activity.fadeAnimation.cancel();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return bindMerchant(params);
    }

    @Override
    protected void onPostExecute(String result) {
        cancelAnimationIfElapsed(result);
    }

    @Override
    protected void onPreExecute() {
        // startTime must be set here, before the background work begins, because
        // cancelAnimationIfElapsed measures the elapsed time from it.
        this.activity.startTime = System.currentTimeMillis();
        this.activity.splashImage.startAnimation(this.activity.fadeAnimation);
    }
}
