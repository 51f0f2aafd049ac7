/*
 * Click handler that forwards every click to nextButton on the ForgetPasswordActivity_ instance
 * given to its constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ForgetPasswordNextClickListener implements View.OnClickListener {
    final ForgetPasswordActivity_ activity;

    ForgetPasswordNextClickListener(ForgetPasswordActivity_ passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
          activity.nextButton();
    }
}
