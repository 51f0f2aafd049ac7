package com.caldelor.ylk.presentation.view.activities.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * An app was installed or removed: the detail screen redraws its action button.
 */
class PackageEventReceiver extends BroadcastReceiver {

    final AppDetailActivity activity;

    PackageEventReceiver(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshActionButton();
        activity.loadDownloadState();
    }
}
