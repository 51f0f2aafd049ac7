/*
 * Handles one notification tap per broadcast, with the intent data taken as a download row URI. An
 * open tap reads that row's local_uri and media_type and starts a viewer. A list tap starts the
 * downloads screen by its class name. For every action, a conditional update then marks the row as
 * seen, and the notification is cancelled only if that update matched.
 */
package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Taps on the download notifications (data BASE_URI/_id): DOWNLOAD_OPEN opens the file,
 * DOWNLOAD_LIST the downloads screen, DOWNLOAD_HIDE is the swipe. Each of them ends the
 * completion notification of a finished download.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri row = intent.getData();
        if ("android.intent.action.DOWNLOAD_OPEN".equals(intent.getAction())) {
            // Because the URI names one row, the provider narrows the query to its _id.
            Cursor cursor = context.getContentResolver().query(row, new String[] {DownloadManager.COLUMN_LOCAL_URI,
                    DownloadManager.COLUMN_MEDIA_TYPE}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Intent open = new Intent(Intent.ACTION_VIEW);
                    // local_uri holds the file: URI and media_type holds the APK type, both
                    // written when the download was enqueued.
                    open.setDataAndType(Uri.parse(cursor.getString(0)), cursor.getString(1));
                    open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(open);
                }
                cursor.close();
            }
        } else if ("android.intent.action.DOWNLOAD_LIST".equals(intent.getAction())) {
            // The downloads screen, DownLoadManagement_ (named, so this module builds without the screens).
            Intent list = new Intent().setClassName(context, "com.caldelor.ylk.presentation.view.activities.download.DownLoadManagement_");
            context.startActivity(list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        ContentValues values = new ContentValues();
        // Moves the row off its default visibility of 1 (notify on completion) to
        // VISIBILITY_VISIBLE, which is 0.
        values.put(DownloadContract.COLUMN_VISIBILITY, DownloadManager.Request.VISIBILITY_VISIBLE);
        // Running or paused rows fail the status filter, so nothing changes for them and their
        // notification stays up.
        if (context.getContentResolver().update(row, values, DownloadManager.COLUMN_STATUS + " IN (?,?)", new String[] {
                String.valueOf(DownloadManager.STATUS_SUCCESSFUL), String.valueOf(DownloadManager.STATUS_FAILED)}) > 0) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel((int) ContentUris.parseId(row));
        }
    }
}
