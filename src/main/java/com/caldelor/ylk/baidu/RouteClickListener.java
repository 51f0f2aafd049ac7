/*
 * Forwards every click to the activity's openPanorama, whichever view was tapped.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

/**
 * 发起路线规划
 */
class RouteClickListener implements View.OnClickListener {
    final LocationActivity_ activity;

    RouteClickListener(LocationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.openPanorama();
    }
}
