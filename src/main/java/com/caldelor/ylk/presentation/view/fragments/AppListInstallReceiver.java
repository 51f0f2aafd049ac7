/*
 * Broadcast receiver that handles only the INSTALLING action: it updates the fragment's installing
 * state from the intent, then refreshes install status; other actions are ignored.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelor.ylk.util.LogUtil;

class AppListInstallReceiver extends BroadcastReceiver {
    final AppListFragment fragment;

    AppListInstallReceiver(AppListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.INSTALLING")) {
            LogUtil.log(AppListFragment.logTag, "接收到正在安装的通知");
            if (intent != null) {
                // The state update runs first, so the refresh that follows already sees the new
                // installing entry.
                this.fragment.updateInstallingState(intent);
                this.fragment.refreshInstallStatus();
            }
        }

    }
}
