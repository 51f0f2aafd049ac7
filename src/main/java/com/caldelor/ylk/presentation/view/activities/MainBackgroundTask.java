/*
 * Background executor task that runs the main activity's background load under the given id, delay
 * and serial key. Any throwable from that load is passed to the default uncaught-exception handler
 * instead of escaping execute.
 */
package com.caldelor.ylk.presentation.view.activities;

class MainBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
    MainBackgroundTask(MainActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    final MainActivity_ activity;

    @Override
    public void execute() {
        try {
            MainActivity_.runBackgroundLoad(activity);
            return;
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
