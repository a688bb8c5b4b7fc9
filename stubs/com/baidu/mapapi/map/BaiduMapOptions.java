/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

/**
 * The options a map view is created with; the stand-in map applies none.
 */
public final class BaiduMapOptions {
}
