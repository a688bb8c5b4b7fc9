/*
 * Stand-in for the map SDK's map options (map engine: nothing is drawn, so no option is read).
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
