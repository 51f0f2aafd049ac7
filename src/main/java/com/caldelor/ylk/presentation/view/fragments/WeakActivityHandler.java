/*
 * Handler that keeps its ShopHomeActivity only through a weak reference, so queued messages do not
 * keep the activity alive; message 1 calls notifyListener and other codes are ignored.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.os.Handler;
import android.os.Message;

import com.caldelor.ylk.presentation.view.activities.merchant.ShopHomeActivity;

import java.lang.ref.WeakReference;

 class WeakActivityHandler extends Handler {
    private WeakReference<ShopHomeActivity> activityRef;

    WeakActivityHandler(ShopHomeActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void handleMessage(Message message) {
        ShopHomeActivity activity;
        // Once the activity has been collected, get returns null and the message is dropped.
        if ((activity = (ShopHomeActivity)this.activityRef.get()) != null) {
            switch (message.what) {
                case 1:
                    activity.notifyListener();
            }
        }

    }
}
