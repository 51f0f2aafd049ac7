/*
 * Carries out the user's action on a download list entry. onDownloadClick reads the entry's status
 * and IDs from the clicked view's tags, then pauses, restarts, retries or installs the download,
 * starts a new download record, or launches the app. The pause, restart, retry and install paths
 * run on new threads through PauseTask, StartTask, ResumeTask and InstallTask, which read this
 * object's context, handler and downloadHelper fields. Outcomes are reported by sending numbered
 * messages to the handler given at construction.
 */
package com.caldelor.ylk.util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.api.RouterConfigLoader;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.service.ZnkeAccessibilityService;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 下载操作处理类
 */
public class DownloadActionHandler {
	public final static String logTag = LogUtil
			.getTag(DownloadActionHandler.class, true);

	Context context;

	/**
	 * Target of messages 100, 101 and 102, which installApk and StartTask post from worker
	 * threads.
	 */
	Handler handler;

	/**
	 * onDownloadClick assigns this before it starts any task thread, so the tasks, resumeIfAllowed
	 * and startIfAllowed can rely on it being set.
	 */
	DownloadStatusQuery downloadHelper;

	public DownloadActionHandler(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 启动应用
	 * @param targetAppPackage
	 */
	public void launchApp(String targetAppPackage) {

		// Any exception while resolving or starting the launch intent is logged and shown to the
		// user as a long toast.
		try {
			Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage(targetAppPackage);
			context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.logError(logTag, "Exception :", e);
			Toast.makeText(ZnkeApplication.getInstance(), "没有安装", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * 安装应用
	 * @param resourceId
     */
	public void installApk(String resourceId) {

		downloadHelper = DownloadStatusQuery.getInstance(context);
		// The result is read by position: index 0 is cast to the URI string, index 1 to the
		// download ID and index 2 to the file path.
		Object[] fileInfo = downloadHelper.queryFileInfo(context, resourceId);
		String downloadFileUri = (String) fileInfo[0];
		long downloadId = (Long) fileInfo[1];
		String downloadFilePath = (String) fileInfo[2];
		// If any of the three values is missing, or the ID is 0, the method returns without
		// installing or reporting anything.
		if (TextUtils.isEmpty(downloadFileUri) || downloadId == 0
		        || TextUtils.isEmpty(downloadFilePath)) {
			return;
		}

		Uri uri = Uri.parse(downloadFileUri);

		try {
			// Opening and closing the descriptor only checks that the download can still be read.
			// On failure, message 100 carries downloadId in its data bundle.
			context.getContentResolver().openFileDescriptor(uri, "r").close();
		} catch (FileNotFoundException e) {
			LogUtil.logError(logTag,
			        "Failed to open download FileNotFoundException"
			                + downloadFileUri, e);
			Message msg = Message.obtain(handler, 100);
			Bundle bun = new Bundle();
			bun.putLong("downloadId", downloadId);
			msg.setData(bun);
			handler.sendMessage(msg);
			return;
		} catch (IOException e) {
			LogUtil.logError(logTag, "Failed to open download IOException"
			        + downloadId, e);
			Message msg = Message.obtain(handler, 100);
			Bundle bun = new Bundle();
			bun.putLong("downloadId", downloadId);
			msg.setData(bun);
			handler.sendMessage(msg);
			return;
		}

		LogUtil.logWarn(logTag, "未返回");
		String downloadFilePath2 = uri.getPath();
		// The package name is read from the APK at the URI's path, so a package that is already
		// installed is launched instead of being installed again.
		String packageName = PackageUtil.getPackageName(context,
				downloadFilePath2);
		if (PackageUtil.isInstalled(context, packageName)) {
			launchApp(packageName);
		} else {
			if (PackageUtil.isSilentInstallSupported()) {
		        // INSTALLING broadcasts, true before the silent install and false after it, mark
		        // the attempt for receivers of this action. The same Intent is reused and only the
		        // flag changes.
		        Intent i = new Intent();
		        i.setAction("android.intent.action.INSTALLING");
		        i.putExtra("RESOURCE_ID", resourceId);
		        i.putExtra("INSTALLING", true);
		        context.sendBroadcast(i);
				
				int isSuccess = PackageUtil.installSilently(context, uri.getPath());

		        i.putExtra("INSTALLING", false);
		        context.sendBroadcast(i);
		        
				// A positive result from installSilently ends the method. Zero or a negative value
				// falls through to the interactive installer.
				if(isSuccess>0) return;
			}
			
			// On rooted devices where this app's accessibility service is on, the APK's label is
			// handed to that service before the installer opens.
			if(DeviceUtil.isRooted()){
				if(SystemStateUtil.isAccessibilityEnabled(context))
					ZnkeAccessibilityService.setPendingPackage(PackageUtil.getApkLabel(context, downloadFilePath2));
			}
			
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(uri,
			        "application/vnd.android.package-archive");
			// NEW_TASK allows starting from a non-Activity context, and the read grant lets the
			// installer open the URI.
			installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
			        | Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				// 通过Intent安装APK文件
				context.startActivity(installIntent);
			} catch (ActivityNotFoundException e) {
				LogUtil.logError(logTag, "ActivityNotFoundException :", e);
				Message msg = Message.obtain(handler, 101);
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 取消下载
	 * @param downloadId
     */
	public void cancelDownload(long downloadId) {
		DownloadController downloader = new DownloadController(
				context.getContentResolver(), context.getPackageName());
		downloader.setForceDelete(true);
		downloader.remove(downloadId);
	}

	public void trackDownload(long downloadId) {
		cancelDownload(downloadId);
	}

	public void onActionClick(View view) {
		onDownloadClick(view);
	}

	/**
	 * download action
	 * 
	 * @param view
	 */
	public void onDownloadClick(View view) {

		DownloadController downloader = new DownloadController(
				context.getContentResolver(), context.getPackageName());
		downloader.setForceDelete(true);

		downloadHelper = DownloadStatusQuery.getInstance(context);

		// The tag must hold an Integer. The first four cases are DownloadManager status constants,
		// while 64 and 32 lie outside that set and are handled as app-defined states.
		int status = (Integer) view.getTag(R.id.tag_status);

		switch (status) {
		case DownloadManager.STATUS_PENDING:
		case DownloadManager.STATUS_RUNNING:
			pauseInBackground(view, downloader);
			break;
		case DownloadManager.STATUS_PAUSED:
			startInBackground(view, downloader);
			break;
		// A failed download goes to ResumeTask, which retries it through resumeIfAllowed; a paused
		// one goes to StartTask.
		case DownloadManager.STATUS_FAILED:
			resumeInBackground(view, downloader);
			break;
		case DownloadManager.STATUS_SUCCESSFUL: {
			String resourceId = (String) view.getTag(R.id.tag_id);
			new Thread(new InstallTask(this, resourceId)).start();
			break;
		}
		// The view's untagged value is the URL, and the keyed tags give the ID, icon, name and
		// package for the new record.
		case 64: {
			String url = (String) view.getTag();
			String resourceId = (String) view.getTag(R.id.tag_id);
			String iconurl = (String) view.getTag(R.id.tag_icon_path);
			String appName = (String) view.getTag(R.id.tag_name);
			String apppackagename = (String) view
					.getTag(R.id.tag_package_name);
			DownloadTaskLauncher.startDownloadRecord(this.context, appName, url,
					iconurl, resourceId, 2, apppackagename, "", null);
			break;
		}
		case 32:
			String apppackagename = (String) view
					.getTag(R.id.tag_package_name);
			launchApp(apppackagename);
			break;
		}

	}

	/**
	 * pause download
	 * 
	 * @param view
	 * @param downloader
	 */
	public void pauseInBackground(View view, DownloadController downloader) {
		new Thread(new PauseTask(this, view, downloader)).start();
	}

	/**
	 * resume download
	 * 
	 * @param view
	 * @param downloader
	 */
	public void resumeInBackground(View view, DownloadController downloader) {
		new Thread(new ResumeTask(this, view, downloader)).start();
	}

	public void resumeIfAllowed(String resourceId, long downloadId,
								String url, DownloadController downloader) {
		String filepath = downloadHelper.queryUri(context, resourceId);

		//如果下载文件已经不存地了，将下载记录从系统中删除
		if (TextUtils.isEmpty(filepath))
			downloader.remove(downloadId);
		else
			if (RouterConfigLoader.getInstance().checkVendorAt(NetworkUtil.getNetworkId(this.context))) {
				// When the vendor check for the current network passes, the download record is
				// removed instead of retried.
				downloader.remove(downloadId);
			} else {
				LogUtil.logWarn(logTag, "内网转外网");
				//切换到外网url继续下载
				downloader.switchToExternalUrl(downloadId, url);
				downloader.resume(downloadId);
			}

	}

	public void startInBackground(View view, DownloadController downloader) {
		new Thread(new StartTask(this, view, downloader)).start();
	}

	public void startIfAllowed(String resourceId, long downloadId, String url,
			DownloadController downloader) {
		String filepath = downloadHelper.queryUri(context, resourceId);
		// Unlike resumeIfAllowed, a missing file or a passing vendor check still resumes the same
		// record. Only the remaining case swaps the URL first.
		if (TextUtils.isEmpty(filepath))
			downloader.resume(downloadId);
		else if (RouterConfigLoader.getInstance().checkVendorAt(
				NetworkUtil.getNetworkId(this.context)))
			downloader.resume(downloadId);
		else {
			LogUtil.logWarn(logTag, "内网转外网");
			downloader.switchToExternalUrl(downloadId, url);
			downloader.resume(downloadId);
		}

	}
}
