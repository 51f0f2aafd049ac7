package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {

	final AboutActivity_ activity;

	AboutBackClickListener(AboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Same as AboutActivity_'s tap on the version text.
		activity.checkUpdate();
	}
}
