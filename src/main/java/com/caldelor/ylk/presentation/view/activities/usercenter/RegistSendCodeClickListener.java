/*
 * Forwards a click on the code button to the registration screen, which validates the phone and
 * requests a code.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RegistSendCodeClickListener implements View.OnClickListener {
	final RegistActivity_ activity;

	RegistSendCodeClickListener(RegistActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sendVerificationCode();
	}
}
