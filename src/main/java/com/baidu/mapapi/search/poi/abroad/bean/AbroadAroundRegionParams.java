/*
 * Holds the request parameters of a place search around a point abroad as public fields, each
 * tagged with a @Properties parameter name such as radius or page_size. apply fills it from an
 * AbroadPlaceAroundRegionOption and turns the option's location into a single "latitude,longitude"
 * string; setters and getters give direct access to each field. apply always overwrites the
 * numeric fields, but changes text fields only when the option gives non-empty text. As a result,
 * declared defaults such as radius_limit "false" and the bd09ll coordinate types survive blank
 * options. The token, sign and timestamp fields are never set by apply.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;

public class AbroadAroundRegionParams extends BaseParams {
    @Properties(name = "query")
    public String query;
    @Properties(name = "type")
    public String type;
    @Properties(name = "tag")
    public String tag;

    /**
     * The point is stored as one string with latitude first, built by apply, and stays null if the
     * option has no location.
     */
    @Properties(name = "location")
    public String location;
    /**
     * The default 1000 lasts only until apply runs with a non-null option, which copies the
     * option's radius unconditionally.
     */
    @Properties(name = "radius")
    public int radius = 1000;
    @Properties(name = "radius_limit")
    public String radiusLimit = "false";
    @Properties(name = "coordtype")
    public String coordtype = "bd09ll"; //输入坐标系
    @Properties(name = "ret_coordtype")
    public String retCoordtype = "bd09ll"; //输出坐标系
    @Properties(name = "filter")
    public String filter;


    @Properties(name = "scope")
    public int scope = 1;
    @Properties(name = "page_size")
    public int pageSize = 10;
    @Properties(name = "page_num")
    public int pageNum = 0;

    /**
     * Output stays "json" unless setOutput is called, because apply never touches it.
     */
    @Properties(name = "output")
    public String output = "json";
    @Properties(name = "city_limit")
    public String cityLimit = "false";

    /**
     * These three change only through their setters; timestamp is a boxed Long, so it stays null
     * rather than 0 when unset.
     */
    @Properties(desc = "开发者密钥", name = "token")
    public String token;
    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法", name = "sign")
    public String sign;
    @Properties(desc = "时间戳，与SN配合使用", name = "timestamp")
    public Long timestamp;


    /**
     * Copies the option into this object, and a null option changes nothing. The order of the
     * steps does not matter, since each setter writes only its own field.
     */
    public void apply(AbroadPlaceAroundRegionOption option) {
        if (option != null) {
            if (!TextUtils.isEmpty(option.getQuery())) {
                setQuery(option.getQuery());
            }
            // Latitude 39.9 and longitude 116.4 give "39.9,116.4". Each double is appended in
            // Java's default string form, so there is no rounding, and a value such as 0.0001
            // appears as "1.0E-4".
            if (option.getLocation() != null) {
                setLocation(option.getLocation().latitude + "," + option.getLocation().longitude);
            }
            // The radius is copied even when it is 0 or negative, so an option can replace the
            // default 1000 with any int.
            setRadius(option.getRadius());
            if(!TextUtils.isEmpty(option.getRadiusLimit())){
                setRadiusLimit(option.getRadiusLimit());
            }
            // When the option's coordinate types are null or empty, both fields keep "bd09ll"
            // instead of becoming blank.
            if(!TextUtils.isEmpty(option.getCoordtype())){
                setCoordtype(option.getCoordtype());
            }
            if(!TextUtils.isEmpty(option.getRetCoordtype())){
                setRetCoordtype(option.getRetCoordtype());
            }
            // Paging values are copied unconditionally, so an option page size of 0 replaces the
            // default 10.
            setScope(option.getScope());
            setPageSize(option.getPageSize());
            setPageNum(option.getPageNum());
            // The remaining text fields follow the same non-empty rule, so a second apply keeps
            // earlier tag, type, filter or city-limit text that the new option leaves blank.
            if (!TextUtils.isEmpty(option.getTag())) {
                setTag(option.getTag());
            }
            if (!TextUtils.isEmpty(option.getType())) {
                setType(option.getType());
            }
            if (!TextUtils.isEmpty(option.getFilter())) {
                setFilter(option.getFilter());
            }
            if (!TextUtils.isEmpty(option.getCityLimit())) {
                setCityLimit(option.getCityLimit());
            }
        }
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public String getCoordtype() {
        return coordtype;
    }

    public String getFilter() {
        return filter;
    }

    public String getLocation() {
        return location;
    }

    public String getOutput() {
        return output;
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

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
    }

    public void setCoordtype(String coordtype) {
        this.coordtype = coordtype;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadiusLimit(String radiusLimit) {
        this.radiusLimit = radiusLimit;
    }

    public void setRetCoordtype(String retCoordtype) {
        this.retCoordtype = retCoordtype;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
