package com.caldelor.ylk.presentation.view.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadContract;
import com.caldelor.ylk.module.download.DownloadInfo;
import com.caldelor.ylk.module.download.DownloadReceiver;
import com.caldelor.ylk.module.download.NotificationPoster;

import java.util.Collection;
import java.util.HashMap;

/**
 * Posts one ongoing notification per download key group and one notification per finished visible
 * download, through notificationPoster.
 */
public class DownloadNotifier
{

    private NotificationPoster notificationPoster;
    Context context;
    HashMap<String, DownloadNotificationGroup> groups;

    public DownloadNotifier(Context context1, NotificationPoster notificationposter)
    {
        context = context1;
        notificationPoster = notificationposter;
        groups = new HashMap<String, DownloadNotificationGroup>();
    }

    /**
     * Takes the total first, then the downloaded bytes; a total of zero or less yields an empty
     * string. Example: total 2000, done 500 gives "25%".
     */
    private String formatProgress(long l, long l1)
    {
        if(l <= 0L)
            return "";
        else
            return (new StringBuilder()).append((100L * l1) / l).append("%").toString();
    }

    /**
     * Status 200 and above counts as finished; only visibility 1 gets a completion notification.
     */
    private boolean isCompleted(DownloadInfo downloadinfo)
    {
        return downloadinfo.status >= 200 && downloadinfo.visibility == 1;
    }

    /**
     * Status in [100, 200) counts as running unless visibility is 2.
     */
    private boolean isInProgress(DownloadInfo downloadinfo)
    {
        return 100 <= downloadinfo.status && downloadinfo.status < 200 && downloadinfo.visibility != 2;
    }

    private void showCompletedNotifications(Collection<DownloadInfo> collection)
    {
        for(DownloadInfo downloadinfo : collection)
        {
            if(!isCompleted(downloadinfo))
                continue;
            Notification notification = new Notification();
            notification.icon = android.R.drawable.stat_sys_download_done;
            long l = downloadinfo.id;
            String s1 = downloadinfo.title;
            // An empty or missing title falls back to a string resource.
            if(s1 == null || s1.length() == 0)
                s1 = context.getResources().getString(R.string.download_unknown_title);
            Uri uri = ContentUris.withAppendedId(DownloadContract.BASE_URI, l);
            String s2;
            Intent intent1;
            // An error status opens the download list; other finished statuses open the file only
            // when openable is 0.
            if(DownloadContract.isStatusError(downloadinfo.status))
            {
                s2 = context.getResources().getString(R.string.notification_download_failed);
                intent1 = new Intent("android.intent.action.DOWNLOAD_LIST");
            } else
            {
                s2 = context.getResources().getString(R.string.notification_download_complete);
                if(downloadinfo.openable == 0)
                    intent1 = new Intent("android.intent.action.DOWNLOAD_OPEN");
                else
                    intent1 = new Intent("android.intent.action.DOWNLOAD_LIST");
            }
            intent1.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            intent1.setData(uri);
            notification.when = downloadinfo.lastModified;
            notification.setLatestEventInfo(context, s1, s2, PendingIntent.getBroadcast(context, 0, intent1, 0));
            // Swiping the notification away sends DOWNLOAD_HIDE for the same download URI.
            Intent intent2 = new Intent("android.intent.action.DOWNLOAD_HIDE");
            intent2.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            intent2.setData(uri);
            notification.deleteIntent = PendingIntent.getBroadcast(context, 0, intent2, 0);
            notificationPoster.postNotification(downloadinfo.id, notification);
        }
    }

    private void showProgressNotifications(Collection<DownloadInfo> collection)
    {
        // Groups are rebuilt on every refresh, so a key with no running download loses its group.
        groups.clear();
        for(DownloadInfo downloadinfo : collection)
        {
            if(!isInProgress(downloadinfo))
                continue;
            String s3 = downloadinfo.key;
            long l2 = downloadinfo.totalBytes;
            long l3 = downloadinfo.downloadedBytes;
            long l4 = downloadinfo.id;
            String s4 = downloadinfo.title;
            if(s4 == null || s4.length() == 0)
                s4 = context.getResources().getString(R.string.download_unknown_title);
            DownloadNotificationGroup downloadnotificationgroup2;
            if(groups.containsKey(s3))
            {
                downloadnotificationgroup2 = groups.get(s3);
                downloadnotificationgroup2.accumulate(s4, l3, l2);
            } else
            {
                downloadnotificationgroup2 = new DownloadNotificationGroup();
                // The group is posted under the id of its first member, cast to int.
                downloadnotificationgroup2.downloadId = (int)l4;
                downloadnotificationgroup2.key = s3;
                downloadnotificationgroup2.fileName = downloadinfo.fileName;
                downloadnotificationgroup2.accumulate(s4, l3, l2);
                groups.put(s3, downloadnotificationgroup2);
            }
            // Only the first member with status 196 sets the group's error text; later ones keep
            // it.
            if(downloadinfo.status == 196 && downloadnotificationgroup2.errorMessage == null)
                downloadnotificationgroup2.errorMessage = context.getResources().getString(R.string.notification_need_wifi_for_size);
        }

        for(DownloadNotificationGroup downloadnotificationgroup : groups.values())
        {
            Notification notification = new Notification();
            boolean flag;
            int i;
            RemoteViews remoteviews;
            StringBuilder stringbuilder;
            Intent intent;
            if(downloadnotificationgroup.errorMessage != null)
                flag = true;
            else
                flag = false;
            if(flag)
                i = android.R.drawable.stat_sys_warning;
            else
                i = android.R.drawable.stat_sys_download;
            notification.icon = i;
            // Sets Notification.FLAG_ONGOING_EVENT so the progress entry cannot be swiped away.
            notification.flags = 2 | notification.flags;
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.download_status_bar_ongoing_event_progress_bar);
            stringbuilder = new StringBuilder(downloadnotificationgroup.titles[0]);
            // The title shows the first name, or the first two plus a count of the rest. Example:
            // count 5 gives both titles and a suffix formatted with 3.
            if(downloadnotificationgroup.count > 1)
            {
                stringbuilder.append(context.getString(R.string.notification_filename_separator));
                stringbuilder.append(downloadnotificationgroup.titles[1]);
                notification.number = downloadnotificationgroup.count;
                if(downloadnotificationgroup.count > 2)
                    stringbuilder.append(context.getString(R.string.notification_filename_extras, new Object[] {
                        Integer.valueOf(-2 + downloadnotificationgroup.count)
                    }));
            }
            remoteviews.setTextViewText(R.id.download_title, stringbuilder);
            if(flag)
            {
                remoteviews.setViewVisibility(R.id.download_progress_bar, 8);
                remoteviews.setTextViewText(R.id.download_description, downloadnotificationgroup.errorMessage);
            } else
            {
                remoteviews.setViewVisibility(R.id.download_description, 8);
                // A total of -1 means some member's size is unknown, so the bar is indeterminate.
                remoteviews.setProgressBar(R.id.download_progress_bar, (int)downloadnotificationgroup.totalBytes, (int)downloadnotificationgroup.downloadedBytes, downloadnotificationgroup.totalBytes == -1L);
            }
            remoteviews.setTextViewText(R.id.download_progress_text, formatProgress(downloadnotificationgroup.totalBytes, downloadnotificationgroup.downloadedBytes));
            remoteviews.setImageViewResource(R.id.download_icon, i);
            notification.contentView = remoteviews;
            intent = new Intent("android.intent.action.DOWNLOAD_LIST");
            intent.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            intent.setData(ContentUris.withAppendedId(DownloadContract.BASE_URI, downloadnotificationgroup.downloadId));
            // Tells the receiver whether the tap stands for several downloads.
            intent.putExtra("multiple", downloadnotificationgroup.count > 1);
            notification.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            notificationPoster.postNotification(downloadnotificationgroup.downloadId, notification);
        }

    }

    /**
     * Progress is drawn before completion; both passes read the same collection.
     */
    public void refresh(Collection<DownloadInfo> collection)
    {
        showProgressNotifications(collection);
        showCompletedNotifications(collection);
    }

}
