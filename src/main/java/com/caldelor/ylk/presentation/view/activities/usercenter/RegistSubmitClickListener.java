/*
 * Forwards a click on the submit button to the registration screen's register method, which
 * validates and then submits.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RegistSubmitClickListener implements View.OnClickListener {
	final RegistActivity_ activity;

	RegistSubmitClickListener(RegistActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.register();
	}
}
