/*
 * Reloads EssentialSoftActivity's app statuses whenever a package is added or removed. It logs the
 * package name, taken from the scheme-specific part of the package: URI.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelor.ylk.util.LogUtil;

class PackageChangeReceiver extends BroadcastReceiver {

    final EssentialSoftActivity activity;

    PackageChangeReceiver(EssentialSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // For data "package:a.b" the scheme-specific part is "a.b".
            LogUtil.info(EssentialSoftActivity.TAG, "安装了应用 =" + intent.getData().getSchemeSpecificPart());
            activity.reloadSoftList();
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            LogUtil.info(EssentialSoftActivity.TAG, "卸载了应用" + intent.getData().getSchemeSpecificPart());
            activity.reloadSoftList();
        }
    }


}
