/*
 * Retries a failed download on a worker thread. It takes the resource ID, URL and download ID from
 * the view's tags and resolves a download ID of -1 through the owner's downloadHelper. It hands
 * off to resumeIfAllowed only when the current status is 16, DownloadManager's failed state.
 */
package com.caldelor.ylk.util;

import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadController;

class ResumeTask implements Runnable
{
    final DownloadActionHandler owner;
    final View view;
    final DownloadController downloader;
    
     ResumeTask(DownloadActionHandler owner, 
            final View view, 
            final DownloadController downloader) 
    {
        this.owner = owner;
        this.view = view;
        this.downloader = downloader;
     }

     @Override
     public void run() {
         
         String resourceId = (String)view.getTag(R.id.tag_id);
         String url = (String)view.getTag();
         long downloadId = (Long)view.getTag(R.id.tag_download_id);
         
         if(downloadId == (long)-1)
         {
             downloadId = owner.downloadHelper.queryDownloadId(owner.context, resourceId);
         }
         
         int status = owner.downloadHelper.queryStatus(resourceId);
         
         if(status == 16)
         {
             owner.resumeIfAllowed(resourceId, downloadId, url, downloader);
         }
     }
     
}
