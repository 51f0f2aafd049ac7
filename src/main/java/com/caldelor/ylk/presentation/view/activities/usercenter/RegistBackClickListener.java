/*
 * Closes the registration screen it holds when the toolbar's back icon is clicked.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RegistBackClickListener implements View.OnClickListener {
	final RegistActivity activity;

	RegistBackClickListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
