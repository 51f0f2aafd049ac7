/*
 * Refreshes the message list when content under BadgeProvider.CONTENT_URI changes: each change is
 * logged under the list's tag and re-runs the query of the list activity's cursor, so the adapter
 * built on it shows current rows.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.database.ContentObserver;
import android.os.Handler;

import com.caldelor.ylk.util.LogUtil;

class MessageChangeObserver extends ContentObserver {

	final MessageListActivity activity;

	MessageChangeObserver(MessageListActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		LogUtil.log(MessageListActivity.TAG, "通知收到变化了");
		activity.cursor.requery();
	}
}
