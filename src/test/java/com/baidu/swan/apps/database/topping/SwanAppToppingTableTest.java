package com.baidu.swan.apps.database.topping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwanAppToppingTableTest {

    @Test
    public void upgradeAddsRootSourceToAnOlderTable() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE ai_apps_topping (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT NOT NULL UNIQUE,"
                + " live_start_time INTEGER DEFAULT 0, live_scheme TEXT, sort_index INTEGER DEFAULT 0);");

        SwanAppToppingTable.updateToppingTableAddLiveInfo(db);

        ContentValues values = new ContentValues();
        values.put("app_id", "app1");
        values.put("root_source", "search");
        assertNotEquals(-1L, db.insert("ai_apps_topping", null, values));
        Cursor cursor = db.query("ai_apps_topping", new String[]{"root_source"}, null, null, null, null, null);
        cursor.moveToFirst();
        assertEquals("search", cursor.getString(0));
        cursor.close();
        db.close();
    }
}
