/*
 * Stand-in for the map SDK; no map engine runs.
 */
package com.baidu.mapsdkplatform.comapi.map.c;

/**
 * The map engine's listener for custom style loading (obfuscated vendor name).
 */
public interface c_2 {
    void onCustomMapStyleLoadFailed(int code, String message, String path);

    void onCustomMapStyleLoadSuccess(boolean loaded, String path);

    void onPreLoadLastCustomMapStyle(String path);
}
