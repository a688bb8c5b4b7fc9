/*
 * Holds one place entry of a detail reply: name, address, uid, telephone, street id, status,
 * nested detail info and a stored Location. Every getter but getLocation returns its field as
 * stored. getLocation builds a new LatLng from the stored point and passes it through
 * CoordTrans.baiduToGcj when SDKInitializer reports GCJ02. Callers therefore get coordinates in
 * the SDK's configured system.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;

public class AbroadPlaceDetailResult extends BaseParams {

    @Properties(name = "name")
    public String name;

    @Properties(name = "location")
    public Location location;

    @Properties(name = "address")
    public String address;

    @Properties(name = "uid")
    public String uid;

    @Properties(name = "detail")
    public int detail;

    @Properties(name = "telephone")
    public String telephone;

    @Properties(name = "street_id")
    public String streetId;

    /**
     * A String here, whereas the enclosing responses hold status as an int.
     */
    @Properties(name = "status")
    public String status;

    @Properties(name = "detail_info")
    public AbroadPlaceDetailInfo detailInfo;

    public String getAddress() {
        return address;
    }

    public int getDetail() {
        return detail;
    }

    public AbroadPlaceDetailInfo getDetailInfo() {
        return detailInfo;
    }

    /**
     * location is dereferenced without a check, so it must be set first; a null Location throws
     * NullPointerException. Each call builds a fresh LatLng, so changing the result leaves the
     * stored Location untouched. With any coordinate type other than GCJ02, the stored latitude
     * and longitude are returned unchanged.
     */
    public LatLng getLocation() {
        if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
            return CoordTrans.baiduToGcj(new LatLng(location.getLat(), location.getLng()));
        }
        return new LatLng(location.getLat(), location.getLng());
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }

    public void setDetailInfo(AbroadPlaceDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Stores the raw Location. Conversion happens only on read, which is why this setter takes a
     * Location while getLocation returns a LatLng.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
