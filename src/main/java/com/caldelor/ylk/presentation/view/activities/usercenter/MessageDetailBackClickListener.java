/*
 * Sends the detail screen's toolbar back arrow through onBackPressed, so it follows the same
 * only-activity-in-task check as the device back key.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MessageDetailBackClickListener implements View.OnClickListener {

    final MessageDetailActivity activity;

    MessageDetailBackClickListener(MessageDetailActivity messageDetailActivity) {
        this.activity = messageDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
