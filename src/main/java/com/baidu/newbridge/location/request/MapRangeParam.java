package com.baidu.newbridge.location.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 地图找企业：以某点为圆心、distance 为半径（公里）的企业列表；f 为筛选条件 JSON，page 从 "1" 起
 */
public class MapRangeParam extends GetParams {
    private Object longitude;
    private Object latitude;
    private String distance;
    private String f;
    private String page = "1";

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
