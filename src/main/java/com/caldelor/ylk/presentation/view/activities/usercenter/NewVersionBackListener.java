package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * Navigation icon click closes the new-version screen.
 */
class NewVersionBackListener implements View.OnClickListener {
    final NewVersionActvity activity;

    NewVersionBackListener(NewVersionActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
