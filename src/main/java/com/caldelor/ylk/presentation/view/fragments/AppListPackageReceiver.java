/*
 * Broadcast receiver that refreshes install status when a package is added or removed, logging the
 * package name taken from the intent data.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelor.ylk.util.LogUtil;

class AppListPackageReceiver extends BroadcastReceiver {
    final AppListFragment fragment;

    AppListPackageReceiver(AppListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        // The two checks are independent; an action that matches neither is ignored.
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // For these broadcasts the data is a package: URI, so getSchemeSpecificPart gives the
            // package name.
            LogUtil.log(AppListFragment.logTag, "安装了应用" + intent.getData().getSchemeSpecificPart());
            this.fragment.refreshInstallStatus();
        }

        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            LogUtil.log(AppListFragment.logTag, "卸载了应用" + intent.getData().getSchemeSpecificPart());
            this.fragment.refreshInstallStatus();
        }

    }
}
