/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.net.Uri;
import android.database.Cursor;
import com.baidu.swan.apps.toppingdata.SwanToppingItemData;

public interface ISwanAppTopping {
    Uri buildSwanToppingDataUri();

    SwanToppingItemData obtainToppingItemFromCursor(Cursor cursor);

    void updateToppingDataFromServerAsync();
}
