/*
 * Enqueues one download through a DownloadController and then writes a GreenDataReport row
 * describing it through AppRecordDao, all on an AsyncTask worker thread. DownloadTaskLauncher
 * packs eight strings into an array and calls execute. doInBackground hands that array to
 * saveDownloadRecord, which reads it by fixed position, so both sides must keep the same order.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.caldelor.ylk.daogenerator.GreenDataReport;
import com.caldelor.ylk.module.record.AppRecordDao;
import com.caldelor.ylk.module.download.DownloadController;
import com.caldelor.ylk.module.download.DownloadRequest;

import java.io.File;
import java.util.Date;

class DownloadRecordTask extends AsyncTask<String, Void, String> {

	/**
	 * Held for the task's lifetime and used for the content resolver, the package name, region,
	 * preferences and network details.
	 */
	private Context context;
	public DownloadRecordTask(Context context){
		this.context=context;
	}
	@Override
	protected String doInBackground(String... params) {
		return saveDownloadRecord(params);
	}

	/**
	 * params must hold at least eight entries in this order: url, app name, icon url, resource id,
	 * network status, package, signature, external url; fewer entries throw.
	 */
	protected String saveDownloadRecord(String... params){
		 String downloadUrl=params[0];
         String appName=params[1];
         String iconUrl=params[2];
         String resourceId=params[3];
         String netStatus=params[4];
         String appPackage=params[5];
         String signature=params[6];
         String externalUrl=params[7];
		// An empty URL skips both the enqueue and the record, and the method still returns null.
		if (!TextUtils.isEmpty(downloadUrl)) {
		 	                        DownloadController downloadController=new DownloadController(context.getContentResolver(), context.getPackageName());
		 	                        //创建目录
		 	                        Uri uri=Uri.parse(downloadUrl);
		 	                       // Creates the public Downloads/ZD folder before the request
		 	                       // targets the ZD/ subpath there.
		 	                       File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"ZD");
		 	                       if(!file.exists()){
		 	                    	   file.mkdirs();
								}
		 	                        DownloadRequest request=new DownloadRequest(uri);
		 	                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ZD/");
		 	                        request.setDescription("Just for test");
		 	                        request.setTitle(appName);
		 	                        // This replaces the description set just above, so the title
		 	                        // holds appName and the description holds iconUrl.
		 	                        request.setDescription(iconUrl);
		 	                        request.setAppPackage(appPackage);
		 	                        request.setResourceId(resourceId);
		 	                        request.setExternalUri(externalUrl);
							      // The record is built only after enqueue returns, so a throwing
							      // enqueue saves no record.
							      long id=	downloadController.enqueue(request);
							      //保存记录
							      GreenDataReport entity= new GreenDataReport();
							      entity.setDeviceId(appName);
							      // The timestamp field holds the download id returned by enqueue,
							      // and deviceId holds the app name.
							      entity.setTimestamp(id);
							      entity.setRegion(DeviceUtil.getRegion(context));
							      entity.setModel(PreferenceUtil.getString(context, "merchant_id"));
							      entity.setBrand(resourceId);
							      entity.setReportTime(new Date(System.currentTimeMillis()));
							      entity.setCarrier(NetworkUtil.getCarrier(context));
							      entity.setIp(NetworkUtil.getIp(context));
							      entity.setChannel(signature);
							      entity.setAppVersion(appPackage);
							      // netStatus must parse as an integer; the launcher supplies
							      // String.valueOf(int), so it does.
							      entity.setNetworkType(Integer.valueOf(netStatus));
							       AppRecordDao.save(context, entity);
		}
		return null;
	}
	
}
