/*
 * Receives install-progress broadcasts for AppDetailActivity and acts only when the RESOURCE_ID
 * extra equals the activity's softId. On a match it stores the INSTALLING flag, then refreshes the
 * action button and the download state.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelor.ylk.util.LogUtil;

class InstallingReceiver extends BroadcastReceiver {

    final AppDetailActivity activity;

    InstallingReceiver(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.INSTALLING")) {
            LogUtil.info(AppDetailActivity.TAG, "接收到正在安装的通知");
            if (intent != null) {
                String resourceId = intent.getStringExtra("RESOURCE_ID");
                // If the INSTALLING extra is missing, it defaults to false.
                Boolean installing = intent.getBooleanExtra("INSTALLING", false);
                // softId is the object equals is called on, so a missing RESOURCE_ID simply fails
                // the match; softId itself must be set.
                if (activity.softId.equals(resourceId)) {
                    activity.installing = installing;
                    activity.refreshActionButton();
                    activity.loadDownloadState();
                }
            }
        }
    }


}
