/*
 * Shows one message's page in a WebView, taking the page address and the row id from the launching
 * intent, and sets the stored message's status to 1 once it is opened. Only http and https
 * addresses are loaded, both at start and for later link taps through MessageDetailWebViewClient.
 * Back, from the toolbar or the device, opens PushMessageActivity_ first when this screen is the
 * only activity in its task.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.daogenerator.MessageBox;
import com.caldelor.ylk.module.badge.BadgeProvider;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(R.layout.activity_message_detail)
public class MessageDetailActivity extends BaseActivity {

	@ViewById
	Toolbar toolbar;
	@ViewById
	WebView webView;
	private String url;
	private long messageId;

	@Override
	public void initPresenter() {
	}

	@AfterViews
	public void initUi() {
		url = getIntent().getStringExtra("url");
		// -1 is the missing-extra value; with it the status update below is skipped.
		messageId = getIntent().getLongExtra("id", -1);
		setupToolbar();
		setupWebView();

		if (messageId != -1) {
			MessageBox msgBox = BadgeProvider.queryMessage(this, messageId);
			if (msgBox!= null){
				msgBox.setMsgStatus(1);
				BadgeProvider.updateMessage(this,msgBox);
			}
		}
	}

	@SuppressLint("ResourceAsColor")
	private void setupToolbar() {
		toolbar.setTitle("消息详情");
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationIcon(R.drawable.back_white);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener((new MessageDetailBackClickListener(this)));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		// A null address or any other scheme leaves the WebView empty; for example, an ftp address
		// is parsed but never loaded.
		if (isWebUrl(url)) {
			webView.loadUrl(url);
		}
		webView.setWebViewClient(new MessageDetailWebViewClient(this));
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		// The scheme comparison ignores case, so HTTPS passes as well as https.
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	public void onBackPressed() {
		if (isLastTask()){
			PushMessageActivity_.createIntent(this).start();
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

		// getRunningTasks(1) returns just the top task; a count of 1 means nothing lies beneath
		// this activity, so a plain back would leave the app.
		if (runningTaskInfos.get(0).numActivities == 1) {
			return true;
		} else {
			return false;
		}
	}


}
