/*
 * Stand-in for the map SDK; no map engine runs.
 */
package com.baidu.mapapi.map;

/**
 * Told how loading a custom map style went; returning true means the callback handled it and the
 * map does nothing more.
 */
public interface CustomMapStyleCallBack {
    boolean onPreLoadLastCustomMapStyle(String path);

    boolean onCustomMapStyleLoadSuccess(boolean loaded, String path);

    boolean onCustomMapStyleLoadFailed(int code, String message, String path);
}
