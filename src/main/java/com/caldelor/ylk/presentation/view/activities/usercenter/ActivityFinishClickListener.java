/*
 * Click handler that closes the UserCenterActivity given to its constructor by calling finish on
 * any click.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    ActivityFinishClickListener(UserCenterActivity commonActivity) {
        activity = commonActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
