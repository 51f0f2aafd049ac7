/*
 * Runnable that captures a visibility flag at construction and later passes that same value to
 * superSetHeaderVisible when run.
 */
package com.caldelor.ylk.presentation.view.fragments;

class AppListToggleRunnable implements Runnable {
    final boolean enabled;
    final AppListFragment_ fragment;

    AppListToggleRunnable(AppListFragment_ fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public void run() {
        this.fragment.superSetHeaderVisible(this.enabled);
    }
}
