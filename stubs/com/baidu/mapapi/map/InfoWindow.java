/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * A view shown above a point of the map.
 */
public class InfoWindow {
    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
