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

/**
 * Runs on a background thread. It enqueues the download, then stores a report record.
 */
class DownloadRecordTask extends AsyncTask<String, Void, String> {

	private Context context;
	public DownloadRecordTask(Context context){
		this.context=context;
	}
	@Override
	protected String doInBackground(String... params1) {
		return saveDownloadRecord(params1);
	}

	protected String saveDownloadRecord(String... params1){
		 // Needs at least eight entries, in the order built by DownloadTaskLauncher.
		 String downloadUrl=params1[0];
         String resourceId=params1[1];
         String resourceName=params1[2];
         String packageName=params1[3];
         String netStatus=params1[4];
         String version=params1[5];
         String channelId=params1[6];
         String resourceId2=params1[7];
		if (!TextUtils.isEmpty(downloadUrl)) {
		 	                        DownloadController downloadProvider=new DownloadController(context.getContentResolver(), context.getPackageName());
		 	                        //创建目录
		 	                        Uri url=Uri.parse(downloadUrl);
		 	                       // Creates the ZD folder under public Downloads before the
		 	                       // request targets "ZD/". The result of mkdirs is not checked.
		 	                       File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"ZD");
		 	                       if(!file.exists()){
		 	                    	   file.mkdirs();
								}
		 	                        DownloadRequest mDownloadUrl=new DownloadRequest(url);
		 	                        mDownloadUrl.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ZD/");
		 	                        mDownloadUrl.setDescription("Just for test");
		 	                        mDownloadUrl.setTitle(resourceId);
		 	                        // This replaces the description set just above, so the title
		 	                        // holds resourceId and the description holds resourceName.
		 	                        mDownloadUrl.setDescription(resourceName);
		 	                        mDownloadUrl.setVersion(version);
		 	                        mDownloadUrl.setPackageName(packageName);
		 	                        mDownloadUrl.setRid(resourceId2);
							      long id=	downloadProvider.enqueue(mDownloadUrl);
							      //保存记录
							      GreenDataReport entity= new GreenDataReport();
							      entity.setDeviceId(resourceId);
							      // The timestamp field holds the download id returned by enqueue,
							      // and deviceId holds the resource id.
							      entity.setTimestamp(id);
							      entity.setRegion(DeviceUtil.getRegion(context));
							      entity.setModel(PreferenceUtil.getString(context, "merchant_id"));
							      entity.setBrand(packageName);
							      entity.setReportTime(new Date(System.currentTimeMillis()));
							      entity.setCarrier(NetworkUtil.getCarrier(context));
							      entity.setIp(NetworkUtil.getIp(context));
							      entity.setChannel(channelId);
							      entity.setAppVersion(version);
							      // Throws NumberFormatException if netStatus is not an integer
							      // string, after the download is already enqueued, so the record
							      // is not saved.
							      entity.setNetworkType(Integer.valueOf(netStatus));
							       AppRecordDao.save(context, entity);
		}
		return null;
	}
	
}
