/*
 * Serves push messages from the application's DaoSession in two ways. Writers call the static
 * methods, which go through MessageBoxDao and then notify CONTENT_URI, so any cursor handed out by
 * query reloads. Readers query the provider, which runs plain SQL on the same database and ties
 * the returned cursor to CONTENT_URI. Insert, update and delete through a content resolver always
 * throw, so every change has to go through the static methods.
 */
package com.caldelor.ylk.module.badge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.caldelor.ylk.daogenerator.DaoSession;
import com.caldelor.ylk.daogenerator.MessageBox;
import com.caldelor.ylk.daogenerator.MessageBoxDao;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

/**
 * The push message box. Writes go through the static methods, which use the application's
 * MessageBoxDao and then notify CONTENT_URI (unread badge, message list). As a provider it serves
 * the message_box rows at CONTENT_URI, read-only, so the DAO's identity scope never goes stale.
 */
public class BadgeProvider extends ContentProvider {

    public static final String AUTHORITY = "com.caldelor.ylk.badge";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + MessageBoxDao.TABLENAME);

    /**
     * The cast works only when the application object is a ZnkeApplication; any other type throws
     * ClassCastException.
     */
    public static DaoSession getDaoSession(Context context) {
        return ((ZnkeApplication) context.getApplicationContext()).getDaoSession();
    }

    private static MessageBoxDao dao(Context context) {
        return getDaoSession(context).getMessageBoxDao();
    }

    /** Messages with msgStatus 0. */
    public static int getUnreadCount(Context context) {
        // The count runs in SQL; for example, three rows with msgStatus 0 and two with 1 give 3.
        // The long result is narrowed to int.
        return (int) dao(context).queryBuilder().where(MessageBoxDao.Properties.msgStatus.eq(0)).count();
    }

    public static void saveMessage(Context context, MessageBox msg) {
        // The insert fills msg's id from the new row, so the caller can read msg.getId()
        // afterwards; observers are notified only after the write.
        dao(context).insert(msg);
        notifyChange(context);
    }

    /** Null when no row has this id. */
    public static MessageBox queryMessage(Context context, long id) {
        return dao(context).load(id);
    }

    public static void updateMessage(Context context, MessageBox msg) {
        // The row is matched by msg's id, so msg must come from a stored row or carry a valid id.
        dao(context).update(msg);
        notifyChange(context);
    }

    public static void deleteMessage(Context context, long id) {
        // Deleting an id that has no row changes nothing, but observers are still notified.
        dao(context).deleteByKey(id);
        notifyChange(context);
    }

    private static void notifyChange(Context context) {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The DAO is skipped here, so selection and sortOrder are raw SQL over message_box columns
        // such as MSG_STATUS and OPT_TIME. The uri argument does not choose which rows are
        // returned.
        Cursor cursor = getDaoSession(getContext()).getDatabase().query(MessageBoxDao.TABLENAME, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Without this, the notifyChange calls in the static methods would not reach the cursors
        // returned here.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The dir type marks the result as a set of rows rather than a single item.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + MessageBoxDao.TABLENAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only; use saveMessage");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only; use updateMessage");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only; use deleteMessage");
    }
}
