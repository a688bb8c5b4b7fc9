/*
 * Stand-in for the map SDK's abroad place search option (the map service is never reached): the
 * values a search request is built from.
 */
package com.baidu.mapapi.search.poi.abroad;

public class AbroadPlaceAdministrativeRegionOption {
    public String cityLimit;
    public int coordType;
    public String filter;
    public String homonym;
    public String illegal;
    public int pageNum;
    public int pageSize;
    public String query;
    public String region;
    public String retCoordtype;
    public int scope;
    public String tag;
    public String type;

    public String getCityLimit() {
        return cityLimit;
    }

    public int getCoordType() {
        return coordType;
    }

    public String getFilter() {
        return filter;
    }

    public String getHomonym() {
        return homonym;
    }

    public String getIllegal() {
        return illegal;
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

    public String getRegion() {
        return region;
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
