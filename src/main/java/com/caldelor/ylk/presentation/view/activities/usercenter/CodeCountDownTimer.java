/*
 * Drives the registration screen's code button during the resend wait, showing the seconds left on
 * each tick and making the button usable again when time runs out.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final RegistActivity owner;

	CodeCountDownTimer(RegistActivity owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.getCodeButton.setClickable(false);
		// Integer division floors the seconds, so 45500 ms left shows as 45s.
		owner.getCodeButton.setText("重新获取验证码(" + millisUntilFinished / 1000 + "s)");
	}

	@Override
	public void onFinish() {
		owner.getCodeButton.setText("重新获取");
		owner.getCodeButton.setEnabled(true);
		owner.getCodeButton.setClickable(true);
	}
}
