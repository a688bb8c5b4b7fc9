/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import android.net.Uri;
import android.database.Cursor;
import com.baidu.swan.apps.favordata.SwanFavorItemData;
import androidx.fragment.app.FragmentActivity;

public interface ISwanAppFavorite {
    public static class FavorResultCallback {
        public void onResult(boolean flag) {
        }
    }

    public static class LoaderCallback {
        public void onLoadFail() {
        }
    }

    void addFavorSwanApp(String str, ISwanAppFavorite.FavorResultCallback favorResultCallback);

    Uri buildFavorDataUri();

    void cancelFavorSwanApp(String str, ISwanAppFavorite.FavorResultCallback favorResultCallback);

    SwanFavorItemData obtainFavorItemFromCursor(Cursor cursor);

    void startFavorDataLoader(ISwanAppFavorite.LoaderCallback loaderCallback);

    void cancelFavorSwanApp(String str);

    void createFavorDataLoader(FragmentActivity fragmentActivity);

    void destroyFavorDataLoader();

    void installFavorDataManager();

    boolean isSwanAppInFavor(String str);

    void markSwanAppAsOldFavor(String str);

    void moveFavorSwanAppToFirst(String str);

    void updateFavorDataFromServerAsync();
}
