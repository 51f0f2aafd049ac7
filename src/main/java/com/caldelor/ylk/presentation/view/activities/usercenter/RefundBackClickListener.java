/*
 * Closes the refund form from the toolbar back arrow by finishing the activity directly, with no
 * result and no confirmation.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundBackClickListener implements View.OnClickListener {

    final RefundApplyActivity activity;

    RefundBackClickListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
