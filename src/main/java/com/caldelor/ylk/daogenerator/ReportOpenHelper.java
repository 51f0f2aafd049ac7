/*
 * Opens the database the caller names at ReportDaoMaster's schema version; SQLiteOpenHelper calls
 * onCreate for a new file and onUpgrade when the stored version is lower.
 */
package com.caldelor.ylk.daogenerator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the tables on first open; a schema version change drops and recreates them.
 */
public class ReportOpenHelper extends SQLiteOpenHelper {

    public ReportOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory, ReportDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ReportDaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade loses every stored row. IF EXISTS lets the drop pass over a missing table so
        // the tables are still recreated.
        ReportDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
