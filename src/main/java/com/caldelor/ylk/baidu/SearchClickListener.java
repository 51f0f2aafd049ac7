/*
 * Forwards every click to the activity's startNavigation, whichever view was tapped.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

/**
 * 查询按钮
 */
class SearchClickListener implements View.OnClickListener {
    final LocationActivity_ activity;

    SearchClickListener(LocationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.startNavigation();
    }
}
