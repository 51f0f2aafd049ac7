/*
 * Handler that moves the app on from the splash screen when it receives message code 1. It
 * refreshes the shortcut, then opens the guide on first launch or the main screen otherwise, and
 * finishes the splash in both cases. The activity is held weakly, so messages arriving after it
 * has been collected are ignored, as are all other codes.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.os.Handler;
import android.os.Message;

import com.caldelor.ylk.util.PreferenceUtil;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler {
    private WeakReference<SplashActivity> activityRef;

    SplashHandler(SplashActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                activity.maybeRefreshShortcut();
                // The guide is shown on first launch only
                if (!PreferenceUtil.getBoolean(activity, "is_guide_loaded")) {
                    // The flag is saved before the guide starts, so the guide is not shown again
                    // even if it is closed early.
                    PreferenceUtil.putBoolean(activity, "is_guide_loaded", true);
                    GuideActivity_.createIntent(activity).start();
                    activity.finish();
                } else {
                    MainActivity_.createIntent(activity).start();
                    activity.finish();
                }
                return;

        }

    }
}
