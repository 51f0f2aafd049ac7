/*
 * Restarts a paused download on a worker thread, using the view's tags for the resource ID, URL,
 * download ID and a reason value. When the ID is -1 or the reason is 0, both are fetched again
 * together. A reason of 2 sends message 102 to the owner's handler. The live status is then
 * queried, and startIfAllowed runs only for status 4, DownloadManager's paused state.
 */
package com.caldelor.ylk.util;

import android.os.Message;
import android.view.View;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadController;

class StartTask implements Runnable
{
    final DownloadActionHandler owner;
    final View view;
    final DownloadController downloader;
    
    StartTask(DownloadActionHandler owner,  
            final View view, 
            final DownloadController downloader) 
    {
        this.owner = owner;
        this.view = view;
        this.downloader = downloader;
     }

     @Override
     public void run() 
     {
         String resourceId = (String)view.getTag(R.id.tag_id);
         String url = (String)view.getTag();
         long downloadId = (Long)view.getTag(R.id.tag_download_id);
         int status = (Integer)view.getTag(R.id.tag_reason);
         
         if(downloadId == (long)-1 || status == 0)
         {
             Object[] ret = owner.downloadHelper.queryReasonAndId(owner.context, resourceId);
             if(null != ret)
             {
                 downloadId = (Long) ret[0];
                 // The same variable holds the reason until it is overwritten with the queried
                 // status below.
                 status = (Integer) ret[1];
             }
         }
         
         if(status == 2)
         {
             Message msg = Message.obtain(owner.handler, 102);
             owner.handler.sendMessage(msg);
         }
         
         status = owner.downloadHelper.queryStatus(resourceId);
         
         if(status == 4)
         {
             owner.startIfAllowed(resourceId, downloadId, url, downloader);
         }
     }
}
