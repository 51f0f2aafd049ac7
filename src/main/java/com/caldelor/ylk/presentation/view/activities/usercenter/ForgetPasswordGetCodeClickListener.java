/*
 * Click handler that forwards every click to getCodeButton on the ForgetPasswordActivity_ instance
 * given to its constructor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class ForgetPasswordGetCodeClickListener implements View.OnClickListener {
    final ForgetPasswordActivity_ activity;

    ForgetPasswordGetCodeClickListener(ForgetPasswordActivity_ passwordActivity) {
        activity = passwordActivity;
    }

    @Override
    public void onClick(View view) {
          activity.getCodeButton();
    }
}
