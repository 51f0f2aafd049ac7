/*
 * Maps AppOpenedReport entities to rows of the app_opened_report table for greenDAO's AbstractDao,
 * which calls these methods. Writes go through bindValues and reads through readKey and the
 * readEntity overloads. Inserts end in updateKeyAfterInsert. All of them rely on one column order:
 * Properties ordinal n is statement parameter n + 1 and cursor column offset + n.
 */
package com.caldelor.ylk.daogenerator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class AppOpenedReportDao extends AbstractDao<AppOpenedReport, Long> {

    /**
     * The create and drop statements repeat this name as a literal, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "app_opened_report";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property installedReportId = new Property(1, long.class, "installed_report_id", false, "INSTALLED_REPORT_ID");
        public final static Property openedData = new Property(2, String.class, "opened_data", false, "OPENED_DATA");
        public final static Property reportedFlag = new Property(3, int.class, "reported_flag", false, "REPORTED_FLAG");
        public final static Property optTime = new Property(4, Date.class, "opt_time", false, "OPT_TIME");
    }

    public AppOpenedReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the SQL becomes CREATE TABLE IF NOT EXISTS 'app_opened_report' (...) and does
        // nothing on an existing table; with false it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'app_opened_report' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'INSTALLED_REPORT_ID' INTEGER NOT NULL ," + // 1: installed_report_id
                "'OPENED_DATA' TEXT NOT NULL ," + // 2: opened_data
                "'REPORTED_FLAG' INTEGER NOT NULL ," + // 3: reported_flag
                "'OPT_TIME' INTEGER NOT NULL );"); // 4: opt_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'app_opened_report'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppOpenedReport entity) {
        // The statement is reused across rows, so clearing first keeps a skipped id from carrying
        // the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting AUTOINCREMENT choose the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestamp());
        // Android's bindString rejects null, so getSource() must return a value, matching the NOT
        // NULL column.
        stmt.bindString(3, entity.getSource());
        stmt.bindLong(4, entity.getLaunchCount());
        // The date is stored as epoch milliseconds; a null report time fails here.
        stmt.bindLong(5, entity.getReportTime().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL key reads back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppOpenedReport readEntity(Cursor cursor, int offset) {
        AppOpenedReport entity = new AppOpenedReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // installed_report_id
            cursor.getString(offset + 2), // opened_data
            cursor.getInt(offset + 3), // reported_flag
            new java.util.Date(cursor.getLong(offset + 4)) // opt_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppOpenedReport entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setSource(cursor.getString(offset + 2));
        entity.setLaunchCount(cursor.getInt(offset + 3));
        entity.setReportTime(new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AppOpenedReport entity, long rowId) {
        // Copying the row id back lets later updates and deletes find the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppOpenedReport entity) {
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
