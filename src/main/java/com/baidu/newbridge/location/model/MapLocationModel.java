/*
 * Stores a point as lat plus two longitude fields, lng and lon. getLon combines them, while getLng
 * returns lng unchanged.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;

public class MapLocationModel implements KeepAttr, Serializable {
    public double lat;
    public double lng;
    public double lon;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLon() {
        // Fall back to lng when lon is unset
        return lon == 0.0 ? lng : lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
