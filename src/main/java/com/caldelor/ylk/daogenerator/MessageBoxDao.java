/*
 * Converts MessageBox objects to and from rows of message_box for greenDAO's AbstractDao.
 * createTable and dropTable run raw SQL. bindValues fills statement indexes 1 to 10, while readKey
 * and both readEntity methods read cursor columns offset+0 to offset+9. All of these follow
 * createTable's column order and the Properties ordinals, so a column change must be made in every
 * place together. After an insert, updateKeyAfterInsert stores the generated row id on the entity,
 * and getKey lets the base class find that id again.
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
 * Maps MessageBox to table message_box, keyed by a Long id.
 */
public class MessageBoxDao extends AbstractDao<MessageBox, Long> {

    /**
     * BadgeProvider also uses this name, both in its content URI and as the table its query reads,
     * so renaming the table changes both.
     */
    public static final String TABLENAME = "message_box";

    /**
     * Ordinals follow createTable's column order. The names are the ones the message screens read
     * (Time is the opt_time column, used to sort newest first).
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; this is the column that readKey reads and
         * updateKeyAfterInsert fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property messageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property msgStatus = new Property(7, int.class, "msgStatus", false, "MSG_STATUS");
        public final static Property pushTime = new Property(8, String.class, "pushTime", false, "PUSH_TIME");
        /**
         * The constant is named Time, but its property is optTime; ordering by it sorts on
         * OPT_TIME, which holds epoch milliseconds.
         */
        public final static Property Time = new Property(9, Date.class, "optTime", false, "OPT_TIME");
    }

    public MessageBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised; with
        // false, creating the table again fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an id, even after rows are deleted. MSG_STATUS
        // and OPT_TIME are NOT NULL, which matches the primitive msgStatus and the unconditional
        // bind of optTime.
        db.execSQL("CREATE TABLE " + constraint + "'message_box' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MESSAGE_ID' TEXT," + // 1: messageId
                "'DESC' TEXT," + // 2: desc
                "'TITLE' TEXT," + // 3: title
                "'CONTENT' TEXT," + // 4: content
                "'URL' TEXT," + // 5: url
                "'TOKEN' TEXT," + // 6: token
                "'MSG_STATUS' INTEGER NOT NULL ," + // 7: msgStatus
                "'PUSH_TIME' TEXT," + // 8: pushTime
                "'OPT_TIME' INTEGER NOT NULL );"); // 9: optTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'message_box'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageBox entity) {
        // The statement is reused, so clearing it first makes any index left unbound below stay
        // NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 NULL, and SQLite then assigns a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getMessageId());
        bindText(stmt, 3, entity.getDesc());
        bindText(stmt, 4, entity.getTitle());
        bindText(stmt, 5, entity.getContent());
        bindText(stmt, 6, entity.getUrl());
        bindText(stmt, 7, entity.getToken());
        stmt.bindLong(8, entity.getMsgStatus());
        bindText(stmt, 9, entity.getPushTime());
        // Saved as milliseconds since the epoch; for example, a Date one second after the epoch is
        // stored as 1000. A null optTime throws NullPointerException here.
        stmt.bindLong(10, entity.getOptTime().getTime());
    }

    /** Null strings stay NULL after clearBindings. */
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. A NULL id reads back as
        // null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MessageBox readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getLong on NULL returns 0 and
        // would turn a missing id into id 0. msgStatus and optTime are read directly, since their
        // columns are NOT NULL.
        MessageBox entity = new MessageBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token
            cursor.getInt(offset + 7), // msgStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pushTime
            new java.util.Date(cursor.getLong(offset + 9)) // optTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageBox entity, int offset) {
        // Fills an existing object in place instead of creating one, overwriting every field from
        // the row, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgStatus(cursor.getInt(offset + 7));
        entity.setPushTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOptTime(new java.util.Date(cursor.getLong(offset + 9)));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MessageBox entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the SQLite row id is the _id value, so after this the
        // entity matches its new row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MessageBox entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to write row values into an existing entity through
        // the in-place readEntity.
        return true;
    }

}
