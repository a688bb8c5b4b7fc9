/*
 * Stand-in for the search-box HTTP SDK (plain stand-in: no request is sent).
 */
package com.baidu.searchbox.http;

import android.content.Context;

public class ConnectManager {
    public static boolean isNetworkConnected(Context context) {
        return false;
    }
}
