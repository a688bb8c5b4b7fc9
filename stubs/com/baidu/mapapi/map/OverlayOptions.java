/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

/**
 * How to draw an overlay.
 */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
