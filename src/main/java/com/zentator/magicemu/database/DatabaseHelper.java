/*
 * Wraps SQLiteOpenHelper for a single schema at version 1 and forwards query, update and insert to
 * the writable database, which the helper opens on first use and keeps. Table fav declares no key
 * or unique constraint, so callers choose whether to update or insert.
 */
package com.zentator.magicemu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. Table fav holds one row per user and object with the favourite and
 * like flags (1 set, 0 not). After close the next call opens it again.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "magicemu.db";
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE fav (userid TEXT, objectid TEXT, isfav INTEGER, islove INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        // Reads also go through getWritableDatabase, so they fail if the database cannot be opened
        // for writing.
        return getWritableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Returns the new row id, or -1 on error, as SQLiteDatabase.insert does.
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }
}
