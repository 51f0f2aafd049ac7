package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * The app's handle on its downloads: enqueue, query, pause, resume, retry and remove rows of
 * DownloadProvider, whose DownloadThread does the transfers.
 */
public class DownloadController {

    private final ContentResolver resolver;
    private final String packageName;
    private boolean accessAll;
    private boolean forceDelete;
    private boolean retryEnabled;

    public DownloadController(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    /** Without it, query() sees only the downloads enqueued under this controller's package. */
    public void setAccessAllDownloads(boolean accessAll) {
        this.accessAll = accessAll;
    }

    public void setAccessAll(boolean accessAll) {
        setAccessAllDownloads(accessAll);
    }

    /** remove() then deletes a finished download's file too (an unfinished one's always goes). */
    public void setForceDelete(boolean forceDelete) {
        this.forceDelete = forceDelete;
    }

    /** retry() starts a download over only once this is on. */
    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public long enqueue(DownloadRequest request) {
        return ContentUris.parseId(resolver.insert(DownloadContract.CONTENT_URI, request.toContentValues(packageName)));
    }

    /** Newest first. */
    public Cursor query(DownloadQuery query) {
        if (accessAll) {
            return resolver.query(DownloadContract.CONTENT_URI, null, null, null, "_id DESC");
        }
        return resolver.query(DownloadContract.CONTENT_URI, null, DownloadContract.COLUMN_OWNER + "=?",
                new String[] {packageName}, "_id DESC");
    }

    public void pause(long id) {
        setStatus(id, DownloadManager.STATUS_PAUSED, DownloadManager.PAUSED_UNKNOWN,
                DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING);
    }

    public void pauseDownload(long id) {
        pause(id);
    }

    /** A paused or failed download goes on from the bytes it has. */
    public void resume(long id) {
        setStatus(id, DownloadManager.STATUS_PENDING, 0, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_FAILED);
    }

    public void resumeDownload(long id) {
        resume(id);
    }

    /** Starts a download over from its first byte. */
    public void retry(long id) {
        if (!retryEnabled) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        values.put(DownloadManager.COLUMN_REASON, 0);
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
        resolver.update(row(id), values, null, null);
    }

    /** Points the download at another URL; the bytes from the old one are dropped. */
    public void switchToExternalUrl(long id, String url) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_URI, url);
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
        values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, -1);
        resolver.update(row(id), values, null, null);
    }

    public void remove(long id) {
        removeDownloads(new long[] {id});
    }

    public void removeDownloads(long[] ids) {
        for (long id : ids) {
            removeDownload(forceDelete, id);
        }
    }

    public void cancelDownload(long id) {
        removeDownload(true, id);
    }

    /** Drops a download whose file is gone. */
    public void onDownloadComplete(long id) {
        cancelDownload(id);
    }

    /** Deletes the row, and its file unless the download finished and deleteFile is off. */
    public void removeDownload(boolean deleteFile, long id) {
        Cursor cursor = resolver.query(row(id), new String[] {DownloadManager.COLUMN_STATUS, DownloadContract.COLUMN_DATA},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && (deleteFile || cursor.getInt(0) != DownloadManager.STATUS_SUCCESSFUL)) {
                new File(cursor.getString(1)).delete();
            }
            cursor.close();
        }
        resolver.delete(row(id), null, null);
    }

    /** Changes the status of a download that is in one of the two given states. */
    private void setStatus(long id, int status, int reason, int from1, int from2) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, status);
        values.put(DownloadManager.COLUMN_REASON, reason);
        resolver.update(row(id), values, DownloadManager.COLUMN_STATUS + " IN (?,?)",
                new String[] {String.valueOf(from1), String.valueOf(from2)});
    }

    private static Uri row(long id) {
        return ContentUris.withAppendedId(DownloadContract.BASE_URI, id);
    }
}
