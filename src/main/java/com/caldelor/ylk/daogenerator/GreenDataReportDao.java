/*
 * Maps GreenDataReport entities to rows of the fifteen-column data_report table for greenDAO's
 * AbstractDao. bindValues writes, readKey and readEntity read, and updateKeyAfterInsert stores the
 * generated id. Most text columns are nullable, so each column gets explicit null handling.
 * Properties ordinal n always pairs with statement parameter n + 1 and cursor column offset + n.
 */
package com.caldelor.ylk.daogenerator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class GreenDataReportDao extends AbstractDao<GreenDataReport, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must change together.
     */
    public static final String TABLENAME = "data_report";

    /**
     * Ordinals run 0 to 14 in table order, id alone is flagged as primary key, and the last
     * argument is the SQL column name used in queries.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property downloadId = new Property(1, long.class, "download_id", false, "DOWNLOAD_ID");
        public final static Property appName = new Property(2, String.class, "app_name", false, "APP_NAME");
        public final static Property packageName = new Property(3, String.class, "package_name", false, "PACKAGE_NAME");
        public final static Property localUri = new Property(4, String.class, "local_uri", false, "LOCAL_URI");
        public final static Property resourceFrom = new Property(5, int.class, "resource_from", false, "RESOURCE_FROM");
        public final static Property merchantId = new Property(6, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property resourceId = new Property(7, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property installedTime = new Property(9, String.class, "installed_time", false, "INSTALLED_TIME");
        public final static Property installedReportFlag = new Property(10, int.class, "installed_report_flag", false, "INSTALLED_REPORT_FLAG");
        public final static Property imei = new Property(11, String.class, "imei", false, "IMEI");
        public final static Property wifiMac = new Property(12, String.class, "wifi_mac", false, "WIFI_MAC");
        public final static Property routerMac = new Property(13, String.class, "router_mac", false, "ROUTER_MAC");
        public final static Property optTime = new Property(14, Date.class, "opt_time", false, "OPT_TIME");
    }

    public GreenDataReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: createTable(db, false) issues CREATE TABLE 'data_report' (...) and throws if
        // the table exists, while true adds IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOWNLOAD_ID, RESOURCE_FROM, RESOURCE_ID, INSTALLED_REPORT_FLAG and OPT_TIME are NOT
        // NULL. bindValues and readEntity skip null checks for exactly these columns, plus the key
        // check.
        db.execSQL("CREATE TABLE " + constraint + "'data_report' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DOWNLOAD_ID' INTEGER NOT NULL ," + // 1: download_id
                "'APP_NAME' TEXT," + // 2: app_name
                "'PACKAGE_NAME' TEXT," + // 3: package_name
                "'LOCAL_URI' TEXT," + // 4: local_uri
                "'RESOURCE_FROM' INTEGER NOT NULL ," + // 5: resource_from
                "'MERCHANT_ID' TEXT," + // 6: merchant_id
                "'RESOURCE_ID' TEXT NOT NULL ," + // 7: resource_id
                "'SIGNATURE' TEXT," + // 8: signature
                "'INSTALLED_TIME' TEXT," + // 9: installed_time
                "'INSTALLED_REPORT_FLAG' INTEGER NOT NULL ," + // 10: installed_report_flag
                "'IMEI' TEXT," + // 11: imei
                "'WIFI_MAC' TEXT," + // 12: wifi_mac
                "'ROUTER_MAC' TEXT," + // 13: router_mac
                "'OPT_TIME' INTEGER NOT NULL );"); // 14: opt_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'data_report'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GreenDataReport entity) {
        // Each nullable value below is bound only when non-null, so clearing first is what turns a
        // skipped parameter into NULL rather than the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so AUTOINCREMENT assigns the key, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestamp());
 
        // Example: if getDeviceId() returns null this bind is skipped and parameter 3 (APP_NAME)
        // stays NULL. Reading back, isNull(offset + 2) is true and gives null.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(4, appVersion);
        }
 
        String osVersion = entity.getOsVersion();
        if (osVersion != null) {
            stmt.bindString(5, osVersion);
        }
        // Primitive getters need no null check; this one feeds the NOT NULL RESOURCE_FROM column.
        stmt.bindLong(6, entity.getNetworkType());
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(7, model);
        }
        // Parameter 8 is the NOT NULL RESOURCE_ID column and is bound unchecked; bindString
        // rejects null, so getBrand() must return a value.
        stmt.bindString(8, entity.getBrand());
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(10, imei);
        }
        // Parameter 11 feeds the NOT NULL INSTALLED_REPORT_FLAG column from a primitive int.
        stmt.bindLong(11, entity.getScreenDensity());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(12, region);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(13, carrier);
        }
 
        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(14, ip);
        }
        // The date becomes epoch milliseconds for OPT_TIME; getReportTime() must not be null.
        stmt.bindLong(15, entity.getReportTime().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so reads work inside wider
        // result sets; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GreenDataReport readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: nullable text is checked with isNull and comes back as
        // null, NOT NULL columns are read directly.
        GreenDataReport entity = new GreenDataReport( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // download_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // app_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // package_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // local_uri
            cursor.getInt(offset + 5), // resource_from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // merchant_id
            cursor.getString(offset + 7), // resource_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // installed_time
            cursor.getInt(offset + 10), // installed_report_flag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imei
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wifi_mac
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // router_mac
            new java.util.Date(cursor.getLong(offset + 14)) // opt_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GreenDataReport entity, int offset) {
        // Refills an existing entity through setters with the same offsets as the constructor
        // path, so both readers must change together if a column moves.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOsVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNetworkType(cursor.getInt(offset + 5));
        entity.setModel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrand(cursor.getString(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImei(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScreenDensity(cursor.getInt(offset + 10));
        entity.setRegion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCarrier(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReportTime(new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GreenDataReport entity, long rowId) {
        // The row id becomes the entity's id, so later updates and deletes on this object reach
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GreenDataReport entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base DAO update and refresh entities of this type.
        return true;
    }
    
}
