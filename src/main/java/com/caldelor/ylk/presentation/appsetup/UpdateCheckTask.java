/*
 * Builds a device fingerprint and reads the installed version code on a background thread, then
 * sends an update-check request. The outcome of that request goes to UpdateErrorListener or
 * UpdateResponseListener.
 */
package com.caldelor.ylk.presentation.appsetup;

import android.os.AsyncTask;

import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.util.DeviceUtil;
import com.caldelor.ylk.util.Md5Util;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PackageUtil;

import java.security.NoSuchAlgorithmException;

/**
 * 升级检查
 */
class UpdateCheckTask extends AsyncTask<String, Void, Void> {
    final AppSetupPresenter presenter;

    UpdateCheckTask(AppSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Void doInBackground(String... strings) {
        String md5Str = null;
        try {
            // The fingerprint is the MD5 of the device id followed by the MAC address. If MD5 is
            // unavailable, md5Str stays null and the request is still sent.
            md5Str = Md5Util.md5(DeviceUtil.getDeviceId(presenter.context) + NetworkUtil.getMacAddress(presenter.context));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The version code is sent as a decimal string (for example 42 becomes "42"), and the
        // language is fixed to "ZH".
        ApiClient.getInstance(presenter.context).checkUpdate(String.valueOf(PackageUtil.getVersionCode(presenter.context)), md5Str, "ZH",
                new UpdateErrorListener(this),
                new UpdateResponseListener(this));
        return null;
    }


}
