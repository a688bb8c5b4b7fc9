/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

/**
 * An outline: width and colour.
 */
public class Stroke {
    public Stroke(int width, int color) {
    }
}
