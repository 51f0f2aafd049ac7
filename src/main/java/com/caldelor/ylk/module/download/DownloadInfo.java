package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * One row of the download table as DownloadNotifier reads it. status holds the notifier's codes:
 * 192 running, 193 paused, 200 downloaded, 400 failed.
 */
public class DownloadInfo {

    public long id;
    public String title;
    /** Package of the app that enqueued the download; notifications are grouped by it. */
    public String key;
    public long totalBytes;
    public long downloadedBytes;
    public int status;
    /** DownloadManager.Request visibility: 1 = notify on completion, 2 = hidden. */
    public int visibility;
    public String fileName;
    public long lastModified;
    /** 0: the file lies on external storage, so the completion notification opens it. */
    public int openable;

    DownloadInfo(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
        key = cursor.getString(cursor.getColumnIndexOrThrow(DownloadContract.COLUMN_OWNER));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        visibility = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadContract.COLUMN_VISIBILITY));
        fileName = cursor.getString(cursor.getColumnIndexOrThrow(DownloadContract.COLUMN_DATA));
        lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
        switch (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_PAUSED:
                status = 193;
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                status = 200;
                break;
            case DownloadManager.STATUS_FAILED:
                status = 400;
                break;
            default:
                status = 192;
        }
    }
}
