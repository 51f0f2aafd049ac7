/*
 * Countdown for the password-recovery resend button. Each tick makes getCodeButton unclickable and
 * shows the remaining seconds. When it finishes, the button's text is restored and it becomes
 * clickable and enabled again.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
    final ForgotPasswordActivity activity;

    ResendCodeTimer(ForgotPasswordActivity forgotPasswordActivity_, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = forgotPasswordActivity_;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeButton.setClickable(false);
        // Integer division truncates, so 59400 ms left shows as 59.
        activity.getCodeButton.setText("重新获取验证码(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText("重新获取");
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setEnabled(true);
    }
}
