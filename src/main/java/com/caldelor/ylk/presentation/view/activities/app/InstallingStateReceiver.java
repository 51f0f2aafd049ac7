/*
 * Tracks install progress for EssentialSoftActivity. An INSTALLING value of true records
 * RESOURCE_ID in installingMap, false removes it, and each broadcast with this action triggers
 * reloadSoftList so the list reflects the map.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldelor.ylk.util.LogUtil;

class InstallingStateReceiver extends BroadcastReceiver {

    final EssentialSoftActivity activity;

    InstallingStateReceiver(EssentialSoftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.INSTALLING")) {
            LogUtil.info(EssentialSoftActivity.TAG, "接收到正在安装的通知");
            if (intent != null) {
                String resourceId = intent.getStringExtra("RESOURCE_ID");
                Boolean installing = intent.getBooleanExtra("INSTALLING", false);
                // When the INSTALLING extra is missing it counts as false, so the id is removed if
                // present.
                if (installing) {
                    activity.installingMap.put(resourceId, true);
                } else if (activity.installingMap.containsKey(resourceId)) {
                    activity.installingMap.remove(resourceId);
                }
                activity.reloadSoftList();
            }
        }
    }


}
