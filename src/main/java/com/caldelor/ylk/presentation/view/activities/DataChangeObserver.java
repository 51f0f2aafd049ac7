/*
 * Content observer that, on every change notification delivered through the given handler, logs
 * the change and asks the main activity to reload its unread count.
 */
package com.caldelor.ylk.presentation.view.activities;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class DataChangeObserver extends ContentObserver {
    DataChangeObserver(MainActivityBase activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    final MainActivityBase activity;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtil.log(MainActivityBase.logTag, "数据变化了");
        activity.loadUnreadCount();
    }
}
