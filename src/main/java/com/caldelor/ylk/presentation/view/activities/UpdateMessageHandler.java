/*
 * Handler that, on message code 1, shows the version-update dialog on the weakly held activity,
 * passing the update URL and description from the message's data bundle; other codes are ignored.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class UpdateMessageHandler extends Handler {
    private WeakReference<Activity> activityRef;

    UpdateMessageHandler(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // This is null once the activity is gone; the message is then dropped.
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // Both values are read before the code is checked, so a message without them passes null
        // strings to the dialog.
        String updateUrl = msg.getData().getString("update_url");
        String updateDesc = msg.getData().getString("update_desc");
        switch (msg.what) {
            case 1:
                MainActivityBase.showVersionUpdateDialog(activity, updateUrl, updateDesc);
                return;

        }

    }
}
