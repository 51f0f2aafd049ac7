/*
 * Runnable wrapper that calls the fragment's superShowContent when run, so that call can be posted
 * or delayed.
 */
package com.caldelor.ylk.presentation.view.fragments;

class AppListDelayedRunnable implements Runnable {
    final AppListFragment_ fragment;

    AppListDelayedRunnable(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.superShowContent();
    }
}
