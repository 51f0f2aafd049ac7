/*
 * Keeps the search history rows. The static methods write through the application's SearchKeyDao,
 * and each then calls notifyChange on CONTENT_URI. query reads the same table straight from the
 * DAO's database and watches CONTENT_URI, so an open cursor learns of every write made through the
 * static methods. The ContentValues write methods throw, so every change must go through the
 * static methods.
 */
package com.caldelor.ylk.module.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.caldelor.ylk.daogenerator.SearchKey;
import com.caldelor.ylk.daogenerator.SearchKeyDao;
import com.caldelor.ylk.presentation.view.ZnkeApplication;

import java.util.List;

/**
 * Search history. Writes go through the static methods, which use the application's SearchKeyDao
 * and then notify CONTENT_URI, so the search screen reloads. As a provider it serves the
 * search_key rows at CONTENT_URI, read-only, so the DAO's identity scope never goes stale.
 */
public class HistoryCleaner extends ContentProvider {

    public static final String AUTHORITY = "com.caldelor.ylk.history";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + SearchKeyDao.TABLENAME);

    /**
     * Throws ClassCastException unless the application object is a ZnkeApplication, and every
     * method here depends on this call.
     */
    private static SearchKeyDao dao(Context context) {
        return ((ZnkeApplication) context.getApplicationContext()).getDaoSession().getSearchKeyDao();
    }

    /** Entries of one type (SearchKey.count), newest first. */
    public static List<SearchKey> queryHistory(Context context, int type) {
        // count is compared for equality with type, so a type that no row carries gives an empty
        // list.
        return dao(context).queryBuilder().where(SearchKeyDao.Properties.Count.eq(type))
                .orderDesc(SearchKeyDao.Properties.SearchTime).list();
    }

    public static void insert(Context context, SearchKey key) {
        dao(context).insert(key);
        notifyChange(context);
    }

    public static void update(Context context, SearchKey key) {
        dao(context).update(key);
        notifyChange(context);
    }

    public static void delete(Context context, Long id) {
        dao(context).deleteByKey(id);
        notifyChange(context);
    }

    /** Removes the history of every type. */
    public static void clearAll(Context context) {
        dao(context).deleteAll();
        notifyChange(context);
    }

    private static void notifyChange(Context context) {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here, because the DAO is looked up from the application on each call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri argument is not consulted. The selection, its arguments and the sort order go
        // straight to the table query, with no grouping.
        Cursor cursor = dao(getContext()).getDatabase().query(SearchKeyDao.TABLENAME, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Without this, the cursor would not refresh when the static writers call notifyChange.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + SearchKeyDao.TABLENAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only; use insert(Context, SearchKey)");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only; use update(Context, SearchKey)");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only; use delete(Context, Long)");
    }
}
