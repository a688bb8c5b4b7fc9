/*
 * Persists string key-value pairs in a single-table SQLite database opened through an
 * SQLiteOpenHelper with write-ahead logging enabled. Reads and writes each use a database handle
 * that is opened on first use and reused afterwards. Both handles are closed when the store is
 * finalized.
 */
package com.baidu.mobads.action.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class KeyValueStore {
    public static class KeyValueDbHelper extends SQLiteOpenHelper {
        public KeyValueDbHelper(Context context) {
            super(context, "db_bd_action_kv.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The UNIQUE ... on conflict replace clause turns insert into an upsert: writing an
            // existing key removes the old row and stores the new value.
            db.execSQL("create table if not exists tb_bd_action_kv_str (k text UNIQUE on conflict replace, v text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops every stored pair and recreates an empty table.
            db.execSQL("DROP TABLE IF EXISTS tb_bd_action_kv_str");
            onCreate(db);
        }
    }

    public KeyValueDbHelper dbHelper;
    public SQLiteDatabase readableDatabase;
    public SQLiteDatabase writableDatabase;

    public KeyValueStore(Context context) {
        this.dbHelper = new KeyValueDbHelper(context);
        this.dbHelper.setWriteAheadLoggingEnabled(true);
    }

    /**
     * Opens the readable handle on first use and reuses it afterwards.
     */
    private SQLiteDatabase getReadableDb() {
        if (this.readableDatabase == null) {
            this.readableDatabase = this.dbHelper.getReadableDatabase();
        }
        return this.readableDatabase;
    }

    /**
     * Opens the writable handle on first use and reuses it afterwards.
     */
    private SQLiteDatabase getWritableDb() {
        if (this.writableDatabase == null) {
            this.writableDatabase = this.dbHelper.getWritableDatabase();
        }
        return this.writableDatabase;
    }

    /**
     * Returns null when the key has no row; the cursor is closed before returning.
     */
    public String getValue(String key) {
        Cursor cursor = getReadableDb().rawQuery("select v from tb_bd_action_kv_str where k=?", new String[]{key});
        String str;
        if (cursor.moveToFirst()) {
            str = cursor.getString(cursor.getColumnIndexOrThrow("v"));
        } else {
            str = null;
        }
        cursor.close();
        return str;
    }

    /**
     * Returns false only when insert reports an error with -1; an existing key is replaced, not
     * rejected.
     */
    public boolean putValue(String key, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("k", key);
        contentValues.put("v", value);
        if (getWritableDb().insert("tb_bd_action_kv_str", null, contentValues) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public void finalize() throws Throwable {
        if (this.readableDatabase != null) {
            this.readableDatabase.close();
        }
        if (this.writableDatabase != null) {
            this.writableDatabase.close();
        }
        super.finalize();
    }
}
