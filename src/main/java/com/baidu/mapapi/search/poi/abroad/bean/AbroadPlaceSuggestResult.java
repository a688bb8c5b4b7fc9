/*
 * Holds one overseas place-suggestion entry whose fields are bound to the key names given in their
 * @Properties annotations, with plain getters and setters for each. The one getter that does work
 * is getLocation, which turns the stored Location into a LatLng in the coordinate system the SDK
 * is set to use.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;

public class AbroadPlaceSuggestResult extends BaseParams {
    @Properties(name = "name")
    public String name;
    /**
     * Kept as the raw Location and only turned into a LatLng on read, so it must be set before
     * getLocation is called, or that call throws a NullPointerException.
     */
    @Properties(name = "location")
    public Location location;
    @Properties(name = "city")
    public String city;
    @Properties(name = "cityid")
    public String cityid;
    @Properties(name = "uid")
    public String uid;
    @Properties(name = "district")
    public String district;
    @Properties(name = "business")
    public String business;
    @Properties(name = "tag")
    public String tag;
    @Properties(name = "address")
    public String address;

    public String getAddress() {
        return this.address;
    }

    public String getBusiness() {
        return this.business;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityid() {
        return this.cityid;
    }

    public String getDistrict() {
        return this.district;
    }

    /**
     * Builds a new LatLng from the stored latitude and longitude on each call, so changing the
     * returned object never touches this entry. When the SDK coordinate type is GCJ02, the point
     * is first passed through CoordTrans.baiduToGcj. Any other type gets the stored values
     * unchanged.
     */
    public LatLng getLocation() {
        // The stored point is taken to be in Baidu coordinates, so conversion is only needed when
        // the app asked for GCJ02 output.
        if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
            return CoordTrans.baiduToGcj(new LatLng(location.getLat(), location.getLng()));
        }
        return new LatLng(location.getLat(), location.getLng());
    }

    public String getName() {
        return this.name;
    }

    public String getTag() {
        return this.tag;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setBusiness(String str) {
        this.business = str;
    }

    public void setCity(String str) {
        this.city = str;
    }

    public void setCityid(String str) {
        this.cityid = str;
    }

    public void setDistrict(String str) {
        this.district = str;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }
}
