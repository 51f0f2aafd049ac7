/*
 * Checks its arguments and starts a DownloadRecordTask with them packed in the order
 * saveDownloadRecord reads.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.text.TextUtils;

public class DownloadTaskLauncher {

	public static void startDownloadRecord(Context context,String appName,String downloadUrl,String iconUrl,String resourceId,int netStatus,String appPackage,String signature,String externalUrl)
	{
		// Without a context or a download URL, no task is started.
		if(	context==null||TextUtils.isEmpty(downloadUrl)){
			return ;
		}
		
		String[] params={
				downloadUrl,appName,iconUrl,resourceId,String.valueOf(netStatus),appPackage,signature,externalUrl
		};
		DownloadRecordTask task=new DownloadRecordTask(context);
		task.execute(params);
	}
}
