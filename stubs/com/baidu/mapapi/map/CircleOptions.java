/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A circle to add.
 */
public class CircleOptions extends OverlayOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(int radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay();
    }
}
