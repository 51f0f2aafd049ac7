/*
 * Watches content changes for AppDetailActivity. On each change it refreshes the action button and
 * then reloads the download state, on the thread of the handler it was built with.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class DatabaseChangeObserver extends ContentObserver {

    final AppDetailActivity activity;

    DatabaseChangeObserver(AppDetailActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean b) {
        super.onChange(b);
        LogUtil.info(AppDetailActivity.TAG, "数据库发生变化");
        activity.refreshActionButton();
        activity.loadDownloadState();
    }


}
