package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

	final AboutActivity_ activity;

	AboutBackClickListener(AboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Hands off to the activity's own back handling instead of finishing here.
		activity.onBackClick();
	}
}
