/*
 * Forwards a click on the second agreement link to the registration screen, which opens the
 * privacy agreement page.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RegistAgreementTwoClickListener implements View.OnClickListener {
	final RegistActivity_ activity;

	RegistAgreementTwoClickListener(RegistActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openPrivacyAgreement();
	}
}
