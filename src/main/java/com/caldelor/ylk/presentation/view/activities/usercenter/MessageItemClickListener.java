/*
 * Opens PushMessageDetailActivity_ for a tapped message. It reads the row's URL and id from the
 * list cursor and passes them under the extra keys url and id.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caldelor.ylk.daogenerator.MessageBoxDao;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageListActivity activity;

	MessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Cursor cursor = (Cursor) activity.adapter.getItem(i);
		String url = cursor.getString(cursor.getColumnIndex(MessageBoxDao.Properties.Url.columnName));
		long id = cursor.getLong(cursor.getColumnIndex(MessageBoxDao.Properties.Id.columnName));

		activity.intent = new Intent();
		// An empty or null URL column falls back to a fixed download-page address, so the url
		// extra is never empty.
		if (TextUtils.isEmpty(url)) {
			activity.intent.putExtra("url", "http://www.download.example/software_download.jsp");
		} else {
			activity.intent.putExtra("url", url);
		}
		activity.intent.putExtra("id", id);
		activity.intent.setClass(activity, PushMessageDetailActivity_.class);
		activity.startActivity(activity.intent);
	}
}
