/*
 * Forwards a click to the refund screen's threeClick handler, passing along the clicked view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundThreeClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundThreeClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.threeClick(view);
	}
}
