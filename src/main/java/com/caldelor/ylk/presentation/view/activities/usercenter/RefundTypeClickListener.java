/*
 * Forwards a click to the refund screen's typeClick handler, passing along the clicked view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundTypeClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundTypeClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.typeClick(view);
	}
}
