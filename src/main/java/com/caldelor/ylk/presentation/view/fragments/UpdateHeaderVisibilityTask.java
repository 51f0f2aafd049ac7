package com.caldelor.ylk.presentation.view.fragments;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the router check of updateHeaderVisibility off the main thread.
 */
class UpdateHeaderVisibilityTask extends BackgroundExecutor.Task {
    final AppListFragment_ fragment;

    UpdateHeaderVisibilityTask(AppListFragment_ fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.superUpdateHeaderVisibility();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
