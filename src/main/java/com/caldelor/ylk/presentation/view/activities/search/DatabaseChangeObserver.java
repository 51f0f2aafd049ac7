/*
 * Reacts to change notifications from the history provider by logging them and making the search
 * screen reload its history list. SearchActivityBase registers this observer in onResume and
 * unregisters it in onPause.
 */
package com.caldelor.ylk.presentation.view.activities.search;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class DatabaseChangeObserver extends ContentObserver {

    final SearchActivityBase activity;

    DatabaseChangeObserver(SearchActivityBase activity,
                           Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtil.log(SearchActivityBase.TAG, "数据库发生变化");
        activity.reloadHistory();
    }
}
