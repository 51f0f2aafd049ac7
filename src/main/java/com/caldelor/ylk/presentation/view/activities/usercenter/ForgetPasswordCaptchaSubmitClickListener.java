/*
 * Click handler that forwards every click to confirmButton on the ForgetPasswordActivity_ instance
 * given to its constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ForgetPasswordCaptchaSubmitClickListener implements View.OnClickListener {
    final ForgetPasswordActivity_ activity;

    ForgetPasswordCaptchaSubmitClickListener(ForgetPasswordActivity_ passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
          activity.confirmButton();
    }
}
