/*
 * Ties the four DAO classes to one database. The static methods create or drop all four tables in
 * a fixed order. The constructor registers each DAO class so that the base class builds its
 * config, and newSession passes those configs to a new DaoSession. A session can only use DAO
 * classes registered here, because DaoSession looks up each config by its class.
 */
package com.caldelor.ylk.daogenerator;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry point to the database: registers every DAO and opens sessions on it.
 */
public class ReportDaoMaster extends AbstractDaoMaster {
    /**
     * ReportOpenHelper passes this to SQLiteOpenHelper, so raising it, for example from 1 to 2,
     * makes the next open drop and recreate every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates all tables. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        GreenDataReportDao.createTable(db, ifNotExists);
        AppOpenedReportDao.createTable(db, ifNotExists);
        MessageBoxDao.createTable(db, ifNotExists);
        SearchKeyDao.createTable(db, ifNotExists);
    }

    /** Drops all tables. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GreenDataReportDao.dropTable(db, ifExists);
        AppOpenedReportDao.dropTable(db, ifExists);
        MessageBoxDao.dropTable(db, ifExists);
        SearchKeyDao.dropTable(db, ifExists);
    }

    public ReportDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GreenDataReportDao.class);
        registerDaoClass(AppOpenedReportDao.class);
        registerDaoClass(MessageBoxDao.class);
        registerDaoClass(SearchKeyDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope caches the entities loaded in one session, so two loads of the
        // same id in that session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
