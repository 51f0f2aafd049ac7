/*
 * Forwards a view click to the about screen's callPhone method on the screen it holds.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
	final AboutActivity_ activity;

	AboutUsClickListener(AboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.callPhone();
	}
}
