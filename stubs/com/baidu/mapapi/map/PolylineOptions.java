/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A line to add.
 */
public class PolylineOptions extends OverlayOptions {
    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay();
    }
}
