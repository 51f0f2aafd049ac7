/*
 * Forwards a click on the first agreement link to the registration screen, which opens the user
 * agreement page.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RegistAgreementOneClickListener implements View.OnClickListener {
	final RegistActivity_ activity;

	RegistAgreementOneClickListener(RegistActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openUserAgreement();
	}
}
