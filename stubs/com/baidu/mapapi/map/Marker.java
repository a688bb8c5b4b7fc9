/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * A marker on the map, with the extra data it was added with.
 */
public class Marker extends Overlay {
    private final Bundle extraInfo;
    private BitmapDescriptor icon;

    Marker(Bundle extraInfo, BitmapDescriptor icon) {
        this.extraInfo = extraInfo;
        this.icon = icon;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
