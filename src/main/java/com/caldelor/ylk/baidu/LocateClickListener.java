/*
 * Forwards every click to the activity's moveToLocation, whichever view was tapped.
 */
package com.caldelor.ylk.baidu;

import android.view.View;

class LocateClickListener implements View.OnClickListener {
    final LocationActivity_ activity;

    LocateClickListener(LocationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p) {
        activity.moveToLocation();
    }
}
