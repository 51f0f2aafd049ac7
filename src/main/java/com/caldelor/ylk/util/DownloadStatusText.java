/*
 * Turns a download status code into display text: getStatusText returns fixed strings, and
 * getStatusLabel returns action labels from string resources. Both take DownloadManager's status
 * constants plus the codes 32 and 64 that DownloadStatusQuery writes, and only getStatusLabel also
 * handles 128. A code that neither switch lists yields null.
 */
package com.caldelor.ylk.util;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.caldelor.ylk.R;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

public class DownloadStatusText {
    
    
    /**
     * 获得软件下载状态 ,给文字
     * @return
     */
    public static String getStatusText(int status,String url){
        String text=null;
        switch(status){
        case DownloadManager.STATUS_PENDING:
        case DownloadManager.STATUS_RUNNING:
            text="\u4e0b\u8f7d\u4e2d";
            break;
        case DownloadManager.STATUS_PAUSED:
            Application app=ZnkeApplication.getInstance();
            // A paused download triggers a new reason lookup through DownloadStatusQuery: reason 2
            // is shown as failed and any other reason as paused; url is matched as the resource
            // id.
            text=DownloadStatusQuery.getInstance(app).queryReason(app, url)==2?"\u4e0b\u8f7d\u5931\u8d25":"\u5df2\u6682\u505c";
            break;
        case DownloadManager.STATUS_SUCCESSFUL:
            text="\u5df2\u4e0b\u8f7d";
            break;
        case DownloadManager.STATUS_FAILED:
            text="\u4e0b\u8f7d\u5931\u8d25";
            break;
        case 32:
            text="\u5df2\u5b89\u88c5";
            break;
        case 64:
            text="\u53ef\u4e0b\u8f7d";
            break;                    
        // 128 lands here, so getStatusText returns null for it.
        default:
            break;
        }
        return text;
    }
    
    /**
     * 获取下载状态,从字符串资源
     * @param downloadStatus
     * @param resourceId
     * @return
     */
    public static String getStatusLabel(int downloadStatus,String resourceId){
        String text=null;
        // The application instance serves both the string lookups and the query singleton.
        Context context = ZnkeApplication.getInstance();
        switch (downloadStatus) {
        case DownloadManager.STATUS_PENDING:
        case DownloadManager.STATUS_RUNNING:
            text = context.getString(R.string.label_pause);
            break;
        case DownloadManager.STATUS_PAUSED:

            Application app=ZnkeApplication.getInstance();
            // Applies the same reason-2 test as getStatusText: reason 2 offers retry and any other
            // reason offers continue.
            if(DownloadStatusQuery.getInstance(app).queryReason(app, resourceId)==2){
                text = context.getString(R.string.label_retry);
            }else{
                text = context.getString(R.string.label_continue);
            }
            break;

        case DownloadManager.STATUS_SUCCESSFUL:
            text = context.getString(R.string.label_install);
            break;

        case DownloadManager.STATUS_FAILED:
            text = context.getString(R.string.label_retry);
            break;

        case 32:
            text = context.getString(R.string.label_open);
            break;

        case 64:
            text = context.getString(R.string.label_download);
            break;

        case 128:
            text = context.getString(R.string.label_installing);
            break;
        }

        return text;
    }
}
