/*
 * Forwards a click to the refund screen's submitRefund method; the clicked view is not passed on.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundSubmitClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundSubmitClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitRefund();
	}
}
