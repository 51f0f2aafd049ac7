package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches one pending download over HTTP into its file, from the bytes its row counts so far,
 * and writes progress and the outcome to the row. Downloads run one at a time. A row that is
 * paused or removed meanwhile stops the transfer at its next write (about twice a second).
 */
class DownloadThread implements Runnable {

    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final String[] PENDING_OR_RUNNING = {
            String.valueOf(DownloadManager.STATUS_PENDING), String.valueOf(DownloadManager.STATUS_RUNNING)
    };

    private final ContentResolver resolver;
    private final Uri row;
    private File file;

    private DownloadThread(Context context, long id) {
        resolver = context.getContentResolver();
        row = ContentUris.withAppendedId(DownloadContract.BASE_URI, id);
    }

    static void start(Context context, long id) {
        EXECUTOR.execute(new DownloadThread(context, id));
    }

    @Override
    public void run() {
        String url;
        long have;
        Cursor cursor = resolver.query(row, new String[] {DownloadManager.COLUMN_URI, DownloadContract.COLUMN_DATA,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR}, DownloadManager.COLUMN_STATUS + "=?",
                new String[] {PENDING_OR_RUNNING[0]}, null);
        if (cursor == null) {
            return;
        }
        try {
            // Paused, removed or already done before its turn came.
            if (!cursor.moveToFirst()) {
                return;
            }
            url = cursor.getString(0);
            file = new File(cursor.getString(1));
            have = cursor.getLong(2);
        } finally {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        RandomAccessFile out = null;
        HttpURLConnection conn = null;
        try {
            out = new RandomAccessFile(file, "rw");
            have = Math.min(have, out.length());
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                // DownloadManager gives the HTTP code as the reason of an HTTP failure.
                values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_FAILED);
                values.put(DownloadManager.COLUMN_REASON, code);
                write(values);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                have = 0;
            }
            // Bytes beyond what the row counts (written after a pause) are fetched again.
            out.setLength(have);
            out.seek(have);
            int length = conn.getContentLength();
            values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_RUNNING);
            values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, length < 0 ? -1 : have + length);
            values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, have);
            if (!write(values)) {
                return;
            }
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[8192];
            long written = System.currentTimeMillis();
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                have += n;
                if (System.currentTimeMillis() - written >= 500) {
                    written = System.currentTimeMillis();
                    values.clear();
                    values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, have);
                    if (!write(values)) {
                        return;
                    }
                }
            }
            values.clear();
            values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_SUCCESSFUL);
            values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, have);
            values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, have);
            write(values);
        } catch (IOException e) {
            // A file that cannot be opened fails the download; a lost connection pauses it until
            // the user continues it.
            values.clear();
            values.put(DownloadManager.COLUMN_STATUS, out == null ? DownloadManager.STATUS_FAILED : DownloadManager.STATUS_PAUSED);
            values.put(DownloadManager.COLUMN_REASON, out == null ? DownloadManager.ERROR_FILE_ERROR : DownloadManager.PAUSED_WAITING_FOR_NETWORK);
            values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, have);
            write(values);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing left to save
                }
            }
        }
    }

    /** Writes to the row while it is pending or running; false once it was paused or removed. */
    private boolean write(ContentValues values) {
        if (resolver.update(row, values, DownloadManager.COLUMN_STATUS + " IN (?,?)", PENDING_OR_RUNNING) > 0) {
            return true;
        }
        // A download removed while running leaves no file behind.
        Cursor cursor = resolver.query(row, new String[] {DownloadManager.COLUMN_ID}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                file.delete();
            }
            cursor.close();
        }
        return false;
    }
}
