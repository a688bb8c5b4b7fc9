/*
 * Saves and reads one integer, the last shown image id, under a single fixed key through
 * SplashSPUtils; putLastId overwrites what getLastId returns.
 */
package com.baidu.crm.marketdialog.utils;

import com.baidu.crm.splash.utils.SplashSPUtils;

public class MarketCacheManger {
    public static final String DATA_LAST_SHOW_IMG = "DATA_LAST_SHOW_IMG_ID";
    public MarketCacheManger() {
    }
    public static int getLastId() {
        return SplashSPUtils.getInt(DATA_LAST_SHOW_IMG);
    }
    public static void putLastId(int id) {
        SplashSPUtils.putInt(DATA_LAST_SHOW_IMG,id);
    }


}
