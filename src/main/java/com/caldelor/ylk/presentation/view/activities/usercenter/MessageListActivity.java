/*
 * Lists every stored message, newest first, through one database cursor that backs
 * MessageCursorAdapter. The cursor, adapter and intent fields are shared with the package's
 * listener classes. A tap opens a message, a long press deletes one, and MessageChangeObserver
 * re-runs the cursor's query whenever content under BadgeProvider.CONTENT_URI changes. initUi must
 * query before it builds the adapter. onDestroy unregisters the observer and then closes the
 * cursor.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.MessageBoxDao;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.presentation.view.activities.MainActivity_;
import com.caldelor.ylk.presentation.view.adapter.MessageCursorAdapter;
import com.caldelor.ylk.util.LogUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(R.layout.activity_push_message)
public class MessageListActivity extends BaseActivity {

	public static final String TAG = LogUtil.makeTag(MessageListActivity.class, true);
	@ViewById
	Toolbar toolbar;
	@ViewById
	ListView messageList;

	/**
	 * Created along with the activity on the main thread, so the Handler delivers onChange calls
	 * to the thread that owns the cursor and the list.
	 */
	ContentObserver observer = new MessageChangeObserver(this, new Handler());
	Cursor cursor;

	MessageCursorAdapter adapter;
	/**
	 * Set by MessageItemClickListener each time a message is tapped.
	 */
	Intent intent;

	@Override
	public void initPresenter() {

	}

	@AfterViews
	public void initUi() {
		setupToolbar();
		bindListeners();

		queryMessages();

		adapter = new MessageCursorAdapter(this, cursor, this);
		messageList.setAdapter(adapter);

		// true also reports changes to URIs beneath CONTENT_URI, not just to the URI itself.
		getContentResolver().registerContentObserver(BadgeProvider.CONTENT_URI, true, observer);
	}

	/**
	 * Reads every MessageBox row, newest first by the Time column. The cursor stays open and backs
	 * the adapter until onDestroy closes it.
	 */
	public void queryMessages() {
		SQLiteDatabase db = BadgeProvider.getDaoSession(this).getDatabase();
		MessageBoxDao msgBoxDao = BadgeProvider.getDaoSession(this).getMessageBoxDao();

		cursor = db.query(msgBoxDao.getTablename(), msgBoxDao.getAllColumns(), null, null, null, null, MessageBoxDao.Properties.Time.columnName + " desc");
	}

	private void bindListeners() {
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
		messageList.setOnItemLongClickListener(new MessageItemLongClickListener(this));
	}

	@SuppressLint("ResourceAsColor")
	public void setupToolbar() {
		toolbar.setTitle("消息中心");
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationIcon(R.drawable.back_white);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener((new MessageListBackClickListener(this)));
	}

	@Override
	public void onBackPressed() {
		if (isLastTask()) {
			MainActivity_.createIntent(this).start();
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 判断是当前app否只剩当前activity
	 */
	public boolean isLastTask() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
		// Only the top task is fetched. numActivities of 1 means backing out would close the app,
		// so onBackPressed opens MainActivity_ first.
		return runningTaskInfos.get(0).numActivities == 1;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering before the cursor is closed stops a late change notification from calling
		// requery on a closed cursor.
		getContentResolver().unregisterContentObserver(observer);
		observer = null;
		cursor.close();
	}
}
