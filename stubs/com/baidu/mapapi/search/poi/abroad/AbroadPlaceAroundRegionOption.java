/*
 * Stand-in for the map SDK's abroad place search option (the map service is never reached): the
 * values a search request is built from.
 */
package com.baidu.mapapi.search.poi.abroad;

import com.baidu.mapapi.model.LatLng;

public class AbroadPlaceAroundRegionOption {
    public String cityLimit;
    public String coordtype;
    public String filter;
    public LatLng location;
    public int pageNum;
    public int pageSize;
    public String query;
    public int radius;
    public String radiusLimit;
    public String retCoordtype;
    public int scope;
    public String tag;
    public String type;

    public String getCityLimit() {
        return cityLimit;
    }

    public String getCoordtype() {
        return coordtype;
    }

    public String getFilter() {
        return filter;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQuery() {
        return query;
    }

    public int getRadius() {
        return radius;
    }

    public String getRadiusLimit() {
        return radiusLimit;
    }

    public String getRetCoordtype() {
        return retCoordtype;
    }

    public int getScope() {
        return scope;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}
