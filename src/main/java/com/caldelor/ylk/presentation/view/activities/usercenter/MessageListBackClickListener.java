/*
 * Routes the list's toolbar back arrow through onBackPressed, so it opens MainActivity_ when the
 * list is the task's only activity.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.view.View;

class MessageListBackClickListener implements View.OnClickListener {

	final MessageListActivity activity;

	MessageListBackClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
