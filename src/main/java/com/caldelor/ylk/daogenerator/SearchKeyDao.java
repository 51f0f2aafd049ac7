/*
 * Converts SearchKey objects to and from rows of search_key for greenDAO's AbstractDao. The same
 * layout is used everywhere: createTable's column order, the Properties ordinals, statement
 * indexes 1 to 4 in bindValues, and cursor offsets 0 to 3 in readKey and both readEntity methods.
 * A new entity keeps a null id so that SQLite assigns one, and updateKeyAfterInsert copies that id
 * back onto the entity.
 */
package com.caldelor.ylk.daogenerator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * Maps SearchKey to table search_key, keyed by a Long id.
 */
public class SearchKeyDao extends AbstractDao<SearchKey, Long> {

    public static final String TABLENAME = "search_key";

    /** Ordinals follow createTable's column order. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property SearchTime = new Property(3, Date.class, "searchTime", false, "SEARCH_TIME");
    }

    public SearchKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, an existing table is kept; with false, the statement fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNT and SEARCH_TIME are NOT NULL, which matches the primitive count and the
        // unconditional bind of searchTime; KEYWORD may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'search_key' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'KEYWORD' TEXT," + // 1: keyword
                "'COUNT' INTEGER NOT NULL ," + // 2: count
                "'SEARCH_TIME' INTEGER NOT NULL );"); // 3: searchTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'search_key'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchKey entity) {
        // The statement is reused, so clearing it lets a null id or keyword bind as NULL instead
        // of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getCount());
        // Saved as milliseconds since the epoch; a null searchTime throws NullPointerException
        // here.
        stmt.bindLong(4, entity.getSearchTime().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id reads back as null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SearchKey readEntity(Cursor cursor, int offset) {
        // Only id and keyword are null-checked, because the other two columns are NOT NULL; for
        // example, a stored 1000 becomes a Date one second after the epoch.
        SearchKey entity = new SearchKey( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.getInt(offset + 2), // count
            new java.util.Date(cursor.getLong(offset + 3)) // searchTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchKey entity, int offset) {
        // Overwrites every field of the given entity, including its id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setSearchTime(new java.util.Date(cursor.getLong(offset + 3)));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchKey entity, long rowId) {
        // For this INTEGER PRIMARY KEY table, the SQLite row id is the _id value, so after this
        // the entity matches its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SearchKey entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
