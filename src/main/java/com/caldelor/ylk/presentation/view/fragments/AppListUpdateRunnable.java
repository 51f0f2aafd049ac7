/*
 * Runnable that calls the fragment's superShowErrorView when run, so showing the error view can be
 * posted or delayed.
 */
package com.caldelor.ylk.presentation.view.fragments;

class AppListUpdateRunnable implements Runnable {
    final AppListFragment_ fragment;

    AppListUpdateRunnable(AppListFragment_ fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.superShowErrorView();
    }
}
