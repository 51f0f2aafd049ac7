/*
 * Forwards a click on the male row to the sex selection screen, which selects it and sends the
 * update.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class SexMaleClickListener implements View.OnClickListener {
	final SexActivity_ activity;

	SexMaleClickListener(SexActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.selectMale();
	}
}
