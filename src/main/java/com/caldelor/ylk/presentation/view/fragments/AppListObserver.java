/*
 * Content observer that refreshes the fragment's install status whenever the observed content
 * changes, with callbacks delivered through the handler given to the constructor.
 */
package com.caldelor.ylk.presentation.view.fragments;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class AppListObserver extends ContentObserver {
    final AppListFragment fragment;

    AppListObserver(AppListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // selfChange only goes to the superclass; every change triggers the same refresh.
        LogUtil.log(AppListFragment.logTag, "数据库发生变化");
        this.fragment.refreshInstallStatus();
    }
}
