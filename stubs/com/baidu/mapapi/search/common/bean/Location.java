/*
 * Stand-in for the map SDK's location bean of search responses (latitude and longitude).
 */
package com.baidu.mapapi.search.common.bean;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;

import java.io.Serializable;

public class Location extends BaseParams implements Serializable {
    @Properties(name = "lat")
    public double lat;
    @Properties(name = "lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
