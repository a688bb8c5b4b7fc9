/*
 * Stand-in for the map SDK's indoor-map description (map engine: nothing is drawn, no indoor map is found).
 */
package com.baidu.platform.comapi.map;

public class IndoorMapInfo {
}
