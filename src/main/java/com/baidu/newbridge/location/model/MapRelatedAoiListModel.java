/*
 * Wraps a list of MapRelatedAoiListItemModel entries with the lat and lon of one point. Both are
 * primitive doubles that read 0.0 when absent, and unlike MapLocationModel there is no lng
 * fallback.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class MapRelatedAoiListModel implements KeepAttr {
    public double lat;
    public List<MapRelatedAoiListItemModel> list;
    public double lon;

    public double getLat() {
        return lat;
    }

    public List<MapRelatedAoiListItemModel> getList() {
        return list;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setList(List<MapRelatedAoiListItemModel> list) {
        this.list = list;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
