/*
 * Stand-in for the map SDK; no map is drawn and nothing is searched.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The address found for a point.
 */
public class ReverseGeoCodeResult extends SearchResult {
    public String getAddress() {
        return null;
    }

    public int getAdcode() {
        return 0;
    }
}
