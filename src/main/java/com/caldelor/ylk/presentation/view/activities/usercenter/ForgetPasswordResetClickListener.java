/*
 * Click handler that forwards every click to resetPasswordButton on the ForgetPasswordActivity_
 * instance given to its constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ForgetPasswordResetClickListener implements View.OnClickListener {
    final ForgetPasswordActivity_ activity;

    ForgetPasswordResetClickListener(ForgetPasswordActivity_ passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
          activity.resetPasswordButton();
    }
}
