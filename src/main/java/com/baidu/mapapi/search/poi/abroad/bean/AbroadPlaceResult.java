/*
 * Holds one place record as plain public fields (name, uid, address parts, phone, status, a
 * Location and an optional detail object), each tagged with @Properties naming the key it
 * corresponds to. Plain getters and setters mirror most fields. The exception is getLocation,
 * which builds a LatLng from the stored Location and, when the SDK-wide coordinate type is GCJ02,
 * passes it through CoordTrans.baiduToGcj. Because the fields are public, code that reads them
 * directly sees the stored values, not the converted location.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.common.bean.Location;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;

public class AbroadPlaceResult extends BaseParams {

    @Properties(name = "name")
    public String name;

    @Properties(name = "uid")
    public String uid;

    @Properties(name = "address")
    public String address;

    @Properties(name = "street_id")
    public String streetId;

    /**
     * Stored as received; only getLocation applies coordinate conversion, so reading this field
     * directly skips it. It must be non-null before getLocation is called.
     */
    @Properties(name = "location")
    public Location location;

    @Properties(name = "telephone")
    public String telephone;

    /**
     * Primitive int, so it reads 0 until set.
     */
    @Properties(name = "detail")
    public int detail;

    /**
     * Null unless set; getDetailInfo returns it without a check.
     */
    @Properties(name = "detail_info")
    public AbroadPlaceDetailInfo detailInfo;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Properties(name = "country")
    public String country;

    @Properties(name = "province")
    public String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getDetail() {
        return detail;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }

    public AbroadPlaceDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(AbroadPlaceDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Properties(name = "district")
    public String district;

    @Properties(name = "city")
    public String city;

    @Properties(name = "town")
    public String town;

    @Properties(name = "street")
    public String street;

    @Properties(name = "status")
    public String status;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    @Properties(name = "formatted_address")
    public String formattedAddress;


    /**
     * Builds a LatLng from the stored latitude and longitude on each call; a null location field
     * makes this throw NullPointerException.
     */
    public LatLng getLocation() {
        // The coordinate type is read from SDKInitializer on every call, so a later change of that
        // SDK setting changes what this returns for the same stored location.
        if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
            return CoordTrans.baiduToGcj(new LatLng(location.getLat(), location.getLng()));
        } else {
            // Any coordinate type other than GCJ02 returns the stored values unchanged.
            return new LatLng(location.getLat(), location.getLng());
        }

    }

    /**
     * Takes a Location rather than a LatLng, so getter and setter are not symmetric: a value
     * returned by getLocation cannot be passed back here.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
