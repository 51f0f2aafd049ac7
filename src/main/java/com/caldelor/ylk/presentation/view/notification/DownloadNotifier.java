/*
 * Turns a snapshot of DownloadInfo records into status-bar notifications through
 * NotificationPoster. refresh first rebuilds the progress notifications, grouping in-progress
 * downloads by key so each group shares one entry with summed bytes. It then posts one
 * notification for each finished download with visibility 1. Taps and dismissals go as broadcasts
 * to DownloadReceiver, each carrying a download's content URI. The groups map is scratch state
 * that is cleared on every refresh.
 */
package com.caldelor.ylk.presentation.view.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.download.DownloadContract;
import com.caldelor.ylk.module.download.DownloadInfo;
import com.caldelor.ylk.module.download.DownloadReceiver;
import com.caldelor.ylk.module.download.NotificationPoster;

import java.util.Collection;
import java.util.HashMap;

public class DownloadNotifier
{

    private NotificationPoster notificationPoster;
    Context context;
    HashMap<String, DownloadNotificationGroup> groups;

    public DownloadNotifier(Context context, NotificationPoster notificationPoster)
    {
        this.context = context;
        this.notificationPoster = notificationPoster;
        groups = new HashMap<String, DownloadNotificationGroup>();
    }

    private String formatProgress(long totalBytes, long downloadedBytes)
    {
        // Example: 250 of 1000 bytes gives "25%". An unknown (-1) or zero total gives an empty
        // string, which also avoids dividing by zero.
        if(totalBytes <= 0L)
            return "";
        else
            return (new StringBuilder()).append((100L * downloadedBytes) / totalBytes).append("%").toString();
    }

    private boolean isCompleted(DownloadInfo downloadinfo)
    {
        // Finished statuses are 200 and up, and only downloads with visibility 1 get a completion
        // notification.
        return downloadinfo.status >= 200 && downloadinfo.visibility == 1;
    }

    private boolean isInProgress(DownloadInfo downloadinfo)
    {
        // Statuses from 100 to 199 count as running, and visibility 2 keeps a download out of the
        // progress entries.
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
            long downloadId = downloadinfo.id;
            String title = downloadinfo.title;
            if(title == null || title.length() == 0)
                title = context.getResources().getString(R.string.download_unknown_title);
            // The id-based URI names the tapped download. Because request code and flags are both
            // 0, it is also what keeps different downloads' pending intents distinct.
            Uri uri = ContentUris.withAppendedId(DownloadContract.BASE_URI, downloadId);
            String statusText;
            Intent clickIntent;
            // An error status opens the download list; other finished statuses open the file only
            // when openable is 0.
            if(DownloadContract.isStatusError(downloadinfo.status))
            {
                statusText = context.getResources().getString(R.string.notification_download_failed);
                clickIntent = new Intent("android.intent.action.DOWNLOAD_LIST");
            } else
            {
                statusText = context.getResources().getString(R.string.notification_download_complete);
                if(downloadinfo.openable == 0)
                    clickIntent = new Intent("android.intent.action.DOWNLOAD_OPEN");
                else
                    clickIntent = new Intent("android.intent.action.DOWNLOAD_LIST");
            }
            clickIntent.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            clickIntent.setData(uri);
            notification.when = downloadinfo.lastModified;
            notification.setLatestEventInfo(context, title, statusText, PendingIntent.getBroadcast(context, 0, clickIntent, 0));
            Intent hideIntent = new Intent("android.intent.action.DOWNLOAD_HIDE");
            hideIntent.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            hideIntent.setData(uri);
            // Swiping the notification away broadcasts DOWNLOAD_HIDE for this download.
            notification.deleteIntent = PendingIntent.getBroadcast(context, 0, hideIntent, 0);
            // Posted under the download's own id, one notification per finished download.
            notificationPoster.postNotification(downloadinfo.id, notification);
        }
    }

    private void showProgressNotifications(Collection<DownloadInfo> collection)
    {
        // Cleared first so that groups hold only this refresh's in-progress downloads.
        groups.clear();
        for(DownloadInfo downloadinfo : collection)
        {
            if(!isInProgress(downloadinfo))
                continue;
            String key = downloadinfo.key;
            long totalBytes = downloadinfo.totalBytes;
            long downloadedBytes = downloadinfo.downloadedBytes;
            long id = downloadinfo.id;
            String title = downloadinfo.title;
            if(title == null || title.length() == 0)
                title = context.getResources().getString(R.string.download_unknown_title);
            DownloadNotificationGroup group;
            // The first download seen for a key fixes the group's notification id, key and file
            // name. Later ones only add bytes and titles.
            if(groups.containsKey(key))
            {
                group = groups.get(key);
                group.accumulate(title, downloadedBytes, totalBytes);
            } else
            {
                group = new DownloadNotificationGroup();
                group.downloadId = (int)id;
                group.key = key;
                group.fileName = downloadinfo.fileName;
                group.accumulate(title, downloadedBytes, totalBytes);
                groups.put(key, group);
            }
            // Status 196 gives the group the notification_need_wifi_for_size message, and only the
            // first one is kept. A single such download is enough to show the whole group as an
            // error.
            if(downloadinfo.status == 196 && group.errorMessage == null)
                group.errorMessage = context.getResources().getString(R.string.notification_need_wifi_for_size);
        }

        for(DownloadNotificationGroup downloadnotificationgroup : groups.values())
        {
            Notification notification = new Notification();
            boolean hasError;
            int iconRes;
            RemoteViews remoteviews;
            StringBuilder stringbuilder;
            Intent intent;
            if(downloadnotificationgroup.errorMessage != null)
                hasError = true;
            else
                hasError = false;
            if(hasError)
                iconRes = android.R.drawable.stat_sys_warning;
            else
                iconRes = android.R.drawable.stat_sys_download;
            notification.icon = iconRes;
            // An ongoing event, so the progress entry cannot be swiped away.
            notification.flags = Notification.FLAG_ONGOING_EVENT | notification.flags;
            remoteviews = new RemoteViews(context.getPackageName(), R.layout.download_status_bar_ongoing_event_progress_bar);
            stringbuilder = new StringBuilder(downloadnotificationgroup.titles[0]);
            // Example: with count 5, the title shows the first two titles joined by the separator,
            // then the extras string with 3, and number is 5. With count 1, only the first title
            // appears.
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
            if(hasError)
            {
                remoteviews.setViewVisibility(R.id.download_progress_bar, View.GONE);
                remoteviews.setTextViewText(R.id.download_description, downloadnotificationgroup.errorMessage);
            } else
            {
                remoteviews.setViewVisibility(R.id.download_description, View.GONE);
                // An unknown total of -1 makes the progress bar indeterminate.
                remoteviews.setProgressBar(R.id.download_progress_bar, (int)downloadnotificationgroup.totalBytes, (int)downloadnotificationgroup.downloadedBytes, downloadnotificationgroup.totalBytes == -1L);
            }
            // The percentage text is set in both branches, even when the progress bar is hidden.
            remoteviews.setTextViewText(R.id.download_progress_text, formatProgress(downloadnotificationgroup.totalBytes, downloadnotificationgroup.downloadedBytes));
            remoteviews.setImageViewResource(R.id.download_icon, iconRes);
            notification.contentView = remoteviews;
            intent = new Intent("android.intent.action.DOWNLOAD_LIST");
            intent.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
            intent.setData(ContentUris.withAppendedId(DownloadContract.BASE_URI, downloadnotificationgroup.downloadId));
            // multiple is true when the group holds more than one download.
            intent.putExtra("multiple", downloadnotificationgroup.count > 1);
            notification.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            // Posted under the id of the group's first download.
            notificationPoster.postNotification(downloadnotificationgroup.downloadId, notification);
        }

    }

    public void refresh(Collection<DownloadInfo> collection)
    {
        // Progress runs before completion, and both work on the same snapshot.
        showProgressNotifications(collection);
        showCompletedNotifications(collection);
    }

}
