/*
 * Runnable that passes the list captured at construction to the fragment's showApps when run; it
 * keeps the list reference and does not copy it.
 */
package com.caldelor.ylk.presentation.view.fragments;

import java.util.List;

class AppUninstallUpdateTask implements Runnable {
    final AppUninstallSystemFragment_ fragment;
    final List items;

    AppUninstallUpdateTask(AppUninstallSystemFragment_ fragment, List items) {
        this.fragment=fragment;
        this.items=items;
    }

    @Override
    public void run() {
        fragment.showApps(items);
    }
}
