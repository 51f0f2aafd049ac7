/*
 * Closes the agreement screen it holds when the toolbar's navigation icon is clicked.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AgreementBackClickListener implements View.OnClickListener {
	final AgreementActivity activity;

	AgreementBackClickListener(AgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
