/*
 * Toolbar navigation handler that closes the password-recovery screen; its onDestroy then cancels
 * the resend countdown.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

/**
 * 忘记密码界面标题栏返回键的点击事件
 *
 */
class ForgotPasswordBackListener implements View.OnClickListener {

    final ForgotPasswordActivity activity;

    ForgotPasswordBackListener(ForgotPasswordActivity forgotPasswordActivity_) {
        this.activity = forgotPasswordActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
