package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Forwards a click to startUpdate, which guards against repeated starts.
 */
class NewVersionUpdateListener implements View.OnClickListener {
    final NewVersionActvity_ activity;

    NewVersionUpdateListener(NewVersionActvity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startUpdate();
    }
}
