/*
 * Stand-in for the map SDK; no map engine runs.
 */
package com.baidu.mapapi.map;

/**
 * Options of a custom map style.
 */
public class MapCustomStyleOptions {
}
