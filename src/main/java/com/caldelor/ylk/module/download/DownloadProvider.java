/*
 * Stores downloads in one SQLite table, addressed either as the whole table or as a single row
 * whose id is the second path segment. For a row, where() and args() put an _id filter ahead of
 * the caller's selection. Every write that changes rows runs changed(), which signals CONTENT_URI
 * and rebuilds the notifier's DownloadInfo list. The notifier posts back through postNotification
 * under the row id, and delete cancels a notification under that same id.
 */
package com.caldelor.ylk.module.download;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.caldelor.ylk.presentation.view.notification.DownloadNotifier;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The download table (DownloadContract.CONTENT_URI, a row is BASE_URI/_id). Every change is sent
 * to the observers of CONTENT_URI and redraws the download notifications; a row that becomes
 * pending gets its transfer queued on DownloadThread.
 */
public class DownloadProvider extends ContentProvider implements NotificationPoster {

    /**
     * The defaults make a new row pending (status 1) with an unknown size (-1), so the transfer
     * started by insert picks it up.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + DownloadContract.TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, uri2 TEXT, title TEXT, description TEXT, "
            + "package TEXT, resouce_id TEXT, notificationpackage TEXT, _data TEXT, local_uri TEXT, "
            + "media_type TEXT, status INTEGER DEFAULT 1, reason INTEGER DEFAULT 0, "
            + "total_size INTEGER DEFAULT -1, bytes_so_far INTEGER DEFAULT 0, "
            + "visibility INTEGER DEFAULT 1, last_modified_timestamp INTEGER)";

    private SQLiteOpenHelper helper;
    private DownloadNotifier notifier;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The notifier gets this provider as its poster, so its notifications go out under the
        // download's row id.
        notifier = new DownloadNotifier(getContext(), this);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(DownloadContract.TABLE, projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        // Row queries also watch CONTENT_URI, because changed() only signals that URI.
        cursor.setNotificationUri(getContext().getContentResolver(), DownloadContract.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write stamps the time, including the progress writes that come about twice a
        // second.
        values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
        long id = helper.getWritableDatabase().insert(DownloadContract.TABLE, null, values);
        changed();
        // Queued whatever status the caller put in the values; the thread itself skips a row that
        // is not pending.
        DownloadThread.start(getContext(), id);
        return ContentUris.withAppendedId(DownloadContract.BASE_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
        int count = helper.getWritableDatabase().update(DownloadContract.TABLE, values, where(uri, selection),
                args(uri, selectionArgs));
        if (count > 0) {
            changed();
            // Only a single-row update that sets status 1 queues a transfer. For example,
            // resume(5) on BASE_URI/5 queues row 5, while the thread's own writes set status 2 or
            // later and queue nothing.
            if (isRow(uri) && Integer.valueOf(DownloadManager.STATUS_PENDING).equals(values.getAsInteger(DownloadManager.COLUMN_STATUS))) {
                DownloadThread.start(getContext(), ContentUris.parseId(uri));
            }
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(DownloadContract.TABLE, where(uri, selection), args(uri, selectionArgs));
        if (count > 0) {
            if (isRow(uri)) {
                // The int cast matches the id that postNotification uses.
                notificationManager().cancel((int) ContentUris.parseId(uri));
            }
            changed();
        }
        return count;
    }

    @Override
    public void postNotification(long id, Notification notification) {
        notificationManager().notify((int) id, notification);
    }

    /**
     * Synchronized so that refreshes from the transfer thread and from callers do not interleave;
     * each refresh reads the whole table.
     */
    private synchronized void changed() {
        getContext().getContentResolver().notifyChange(DownloadContract.CONTENT_URI, null);
        ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
        Cursor cursor = helper.getReadableDatabase().query(DownloadContract.TABLE, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            downloads.add(new DownloadInfo(cursor));
        }
        cursor.close();
        notifier.refresh(downloads);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static boolean isRow(Uri uri) {
        // CONTENT_URI has one segment ("my_downloads"), and a row adds its id as a second one.
        return uri.getPathSegments().size() > 1;
    }

    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        // Row 7 with "status IN (?,?)" gives "_id=? AND (status IN (?,?))"; the parentheses keep
        // an OR in the selection from widening the match past row 7.
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        ArrayList<String> args = new ArrayList<String>();
        // The id goes first because "_id=?" leads the where clause, so for row 7 the args are
        // ["7", then the caller's args].
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) {
            Collections.addAll(args, selectionArgs);
        }
        return args.toArray(new String[args.size()]);
    }
}
