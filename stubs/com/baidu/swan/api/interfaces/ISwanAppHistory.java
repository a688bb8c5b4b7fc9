/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.net.Uri;
import android.database.Cursor;

public interface ISwanAppHistory {
    Uri buildBaseSwanHistoryUri(int frameType, String str);

    Uri buildCompleteSwanHistoryUri(int frameType);

    Cursor queryAllHistoryOrderByTime();

    Cursor querySwanHistoryByTitle(String str);

    void updateHistoryDataFromServerAsync();
}
