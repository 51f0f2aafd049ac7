/*
 * Content observer for EssentialSoftActivity that calls reloadSoftList on each change, running on
 * the handler given at construction. The activity registers it in onResume and unregisters it in
 * onPause.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class SoftDataObserver extends ContentObserver {

    final EssentialSoftActivity activity;

    SoftDataObserver(EssentialSoftActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean b) {
        super.onChange(b);
        LogUtil.info(EssentialSoftActivity.TAG, "数据库发生变化");
        activity.reloadSoftList();
    }


}
