/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.database.favorite;

public class SwanAppFavoriteHelper {
    public static boolean isSwanAppInFavorite(String text) {
        return false;
    }
}
