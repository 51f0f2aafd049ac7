/*
 * Forwards a click to the refund screen's twoClick handler, passing along the clicked view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundTwoClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundTwoClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.twoClick(view);
	}
}
