/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.database.history;

import android.database.Cursor;
import android.content.ContentResolver;
import org.json.JSONArray;
import java.util.ArrayList;

public class SwanAppHistoryHelper {
    public static Cursor queryAllHistoryOrderByTime() {
        return null;
    }

    /**
     * Deletes the history of the app keys in the array and gives the ids deleted; no history is
     * kept here, so none.
     */
    public static ArrayList<String> bulkDeleteHistory(ContentResolver resolver, JSONArray appKeys) {
        return new ArrayList<>();
    }
}
