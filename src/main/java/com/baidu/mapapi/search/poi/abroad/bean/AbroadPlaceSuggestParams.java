/*
 * Collects the query parameters for a place-suggestion request as public fields tagged with
 * @Properties key names, several of them with defaults (coord_type, radius 1000, city_limit
 * "false", output "json"). apply copies values from an AbroadPlaceSuggestOption onto these fields
 * and keeps a default wherever the option gives an empty or null value. Radius is the exception,
 * since apply always takes it. The token, timestamp and sign fields are not touched by apply and
 * are filled only through their setters.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;

public class AbroadPlaceSuggestParams extends BaseParams {
    public AbroadPlaceSuggestParams() {

    }

    @Properties(name = "query")
    public String query;


    @Properties(name = "region")
    public String region;

    @Properties(name = "location")
    public String location;


    @Properties(name = "bounds")
    public String bounds;


    @Properties(name = "coord_type")
    public String coordType = "3";


    @Properties(name = "radius")
    public int radius = 1000;


    @Properties(name = "city_limit")
    public String cityLimit = "false";


    @Properties(name = "output")
    public String output = "json";


    @Properties(desc = "开发者密钥", name = "token")
    public String token;


    @Properties(desc = "时间戳，与SN配合使用", name = "timestamp")
    public Long timestamp;


    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法", name = "sign")
    public String sign;


    /**
     * A null option leaves every field as it was. Calling apply twice layers the second option
     * over the first, since empty values do not clear earlier ones.
     */
    public void apply(AbroadPlaceSuggestOption option) {
        if (option != null) {
            if (!TextUtils.isEmpty(option.getQuery())) {
                setQuery(option.getQuery());
            }
            if (!TextUtils.isEmpty(option.getRegion())) {
                setRegion(option.getRegion());
            }
            if (option.getLocation() != null) {
                // Formats latitude then longitude joined by a comma, using Java's default
                // double-to-string. For example, latitude 1.5 and longitude 103.8 give
                // "1.5,103.8".
                setLocation(option.getLocation().latitude + "," + option.getLocation().longitude);
            }
            // Both corners must be non-null, otherwise bounds keeps its previous value. The string
            // is the first corner then the second, each with latitude before longitude, so
            // (1.2,103.6) and (1.5,104.0) give "1.2,103.6,1.5,104.0".
            if (option.getBounds() != null && option.getBounds().first != null && option.getBounds().second != null) {
                setBounds(option.getBounds().first.latitude + "," + option.getBounds().first.longitude
                    + "," + option.getBounds().second.latitude + "," + option.getBounds().second.longitude);
            }
            if (!TextUtils.isEmpty(option.getCoordType())) {
                setCoordType(option.getCoordType());
            }
            // Unlike the other fields, radius is copied with no check, so whatever the option
            // returns, including 0, replaces the default of 1000.
            setRadius(option.getRadius());
            if (!TextUtils.isEmpty(option.getCityLimit())) {
                setCityLimit(option.getCityLimit());
            }
        }
    }

    public String getBounds() {
        return bounds;
    }

    public String getCityLimit() {
        return cityLimit;
    }

    public String getCoordType() {
        return coordType;
    }

    public String getLocation() {
        return location;
    }

    public String getOutput() {
        return output;
    }

    public String getQuery() {
        return query;
    }

    public int getRadius() {
        return radius;
    }

    public String getRegion() {
        return region;
    }

    public String getSign() {
        return sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public void setCityLimit(String cityLimit) {
        this.cityLimit = cityLimit;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
