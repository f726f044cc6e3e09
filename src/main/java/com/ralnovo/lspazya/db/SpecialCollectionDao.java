/*
 * Stores collected topic ids in a one-column SQLite table, reached through a single shared
 * instance. Each call builds a new helper and opens the database, and try-with-resources closes
 * the database before the call returns, so no connection is held between calls. The helper creates
 * the table the first time the database file is opened.
 */
package com.ralnovo.lspazya.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridarix.lib.network.entity.table.SpecialCollectionEntry;

import app.common.base.context.ContextHolder;

/**
 * The local table of topics the user has collected.
 */
public class SpecialCollectionDao {

    private static final String TABLE = "special_collection";
    private static final SpecialCollectionDao INSTANCE = new SpecialCollectionDao();

    public static SpecialCollectionDao getInstance() {
        return INSTANCE;
    }

    /**
     * The id is passed as a bound argument, and a row exists exactly when the cursor can move to
     * its first result.
     */
    public boolean isExist(int id) {
        try (SQLiteDatabase db = open();
             Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE + " WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst();
        }
    }

    public void insert(SpecialCollectionEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        try (SQLiteDatabase db = open()) {
            // With CONFLICT_REPLACE, collecting an id that is already stored replaces that row
            // instead of failing, so duplicates are harmless.
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private SQLiteDatabase open() {
        return new Helper(ContextHolder.getContext()).getWritableDatabase();
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "collection.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The primary key keeps at most one row for each topic id.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
