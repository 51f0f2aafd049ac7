package com.caldelor.ylk.util;

import android.content.Context;
import android.text.TextUtils;

public class DownloadTaskLauncher {

	public static void startDownloadRecord(Context context,String softId,String downloadUrl,String softName,String packageName,int netStatus,String version,String uuid,String rid)
	{
		// A null context or an empty URL does nothing.
		if(	context==null||TextUtils.isEmpty(downloadUrl)){
			return ;
		}
		
		// The order must match the indices read in DownloadRecordTask.saveDownloadRecord;
		// netStatus is sent as a string and parsed back there.
		String[] params={
				downloadUrl,softId,softName,packageName,String.valueOf(netStatus),version,uuid,rid
		};
		DownloadRecordTask task=new DownloadRecordTask(context);
		task.execute(params);
	}
}
