package com.caldelor.ylk.presentation.view.fragments;

import com.android.volley.VolleyError;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the router check of showContentOrError off the main thread.
 */
class ShowContentOrErrorTask extends BackgroundExecutor.Task {
    final AppListFragment_ fragment;
    final VolleyError error;

    ShowContentOrErrorTask(AppListFragment_ fragment, String id, int delay, String serial, VolleyError error) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void execute() {
        try {
            fragment.superShowContentOrError(error);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
