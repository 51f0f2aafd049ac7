/*
 * Runnable that, when run, calls the main activity's static startup routine with the held
 * activity.
 */
package com.caldelor.ylk.presentation.view.activities;

class MainStartRunnable implements Runnable {
    MainStartRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    final MainActivity_ activity;

    @Override
    public void run() {
        MainActivity_.runStartup(activity);
    }
}
