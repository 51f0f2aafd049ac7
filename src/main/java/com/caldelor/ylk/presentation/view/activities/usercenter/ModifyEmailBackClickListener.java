/*
 * Toolbar back handler that finishes ModifyEmailActivity without setting a result, so a waiting
 * caller receives RESULT_CANCELED.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ModifyEmailBackClickListener implements View.OnClickListener {
    final ModifyEmailActivity activity;

    ModifyEmailBackClickListener(ModifyEmailActivity modifyEmailActivity) {
        activity = modifyEmailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
