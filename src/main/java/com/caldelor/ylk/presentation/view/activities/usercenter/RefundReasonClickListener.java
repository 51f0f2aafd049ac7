/*
 * Forwards a click to the refund screen's reasonClick handler, passing along the clicked view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundReasonClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundReasonClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.reasonClick(view);
	}
}
