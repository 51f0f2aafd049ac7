/*
 * Closes the sex selection screen it holds when the toolbar's back icon is clicked.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class SexBackClickListener implements View.OnClickListener {
	final SexActivity activity;

	SexBackClickListener(SexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
