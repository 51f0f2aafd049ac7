/*
 * Click handler that forwards every click to nextStepButton on the ForgetPasswordActivity_
 * instance given to its constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ForgetPasswordImageCodeClickListener implements View.OnClickListener {
    final ForgetPasswordActivity_ activity;

    ForgetPasswordImageCodeClickListener(ForgetPasswordActivity_ passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
          activity.nextStepButton();
    }
}
