/*
 * Forwards a click to the refund screen's oneClick handler, passing along the clicked view.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class RefundOneClickListener implements View.OnClickListener {
	final RefundActivity_ activity;

	RefundOneClickListener(RefundActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.oneClick(view);
	}
}
