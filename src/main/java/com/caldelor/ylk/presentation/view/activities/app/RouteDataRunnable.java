package com.caldelor.ylk.presentation.view.activities.app;

import com.caldelor.ylk.presentation.model.dto.SoftDto;

import java.util.ArrayList;

/**
 * Hands the router's app list to the superclass on the main thread.
 */
class RouteDataRunnable implements Runnable {

    final AppMustActivity_ activity;
    final ArrayList<SoftDto> list;

    RouteDataRunnable(AppMustActivity_ activity, ArrayList<SoftDto> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        AppMustActivity_.invokeSuperOnRouteDataLoaded(activity, list);
    }
}
