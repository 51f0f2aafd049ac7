/*
 * Forwards every click to the activity's toggleTraffic, whichever view was tapped.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

/**
 * 清空按钮
 */
class ClearClickListener implements View.OnClickListener {
    final LocationActivity_ activity;

    ClearClickListener(LocationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.toggleTraffic();
    }
}
