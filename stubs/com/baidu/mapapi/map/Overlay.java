/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

/**
 * Something drawn on the map.
 */
public class Overlay {
}
