/*
 * Holds the request parameters of an administrative-region place search abroad as public fields,
 * each tagged with a @Properties parameter name such as page_size or city_limit. Callers fill it
 * from an AbroadPlaceAdministrativeRegionOption through apply, or field by field through the
 * setters, and read it back through the getters. Fields start at their declared defaults. apply
 * overwrites the numeric fields every time, but changes a text field only when the option supplies
 * non-empty text. The token, sign and timestamp fields are never touched by apply.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;

public class AbroadAdministrativeRegionParams extends BaseParams {
    @Properties(name = "query")
    public String query;
    @Properties(name = "region")
    public String region;
    @Properties(name = "type")
    public String type;
    @Properties(name = "tag")
    public String tag;

    /**
     * These defaults (scope 1, page size 10, page 0) last only until apply runs with a non-null
     * option, because apply copies the option's numbers without any check.
     */
    @Properties(name = "scope")
    public int scope = 1;
    @Properties(name = "page_size")
    public int pageSize = 10;
    @Properties(name = "page_num")
    public int pageNum = 0;
    @Properties(name = "filter")
    public String filter;
    @Properties(name = "ret_coordtype")
    public String retCoordtype;

    /**
     * Output stays "json" unless setOutput is called, since apply never changes it.
     */
    @Properties(name = "output")
    public String output = "json";
    /**
     * City limit is kept as the text "false" rather than a boolean, and an option with a null or
     * empty city limit leaves this default in place.
     */
    @Properties(name = "city_limit")
    public String cityLimit = "false";
    @Properties(name = "coord_type")
    public int coordType = 3;

    @Properties(name = "illegal")
    public String illegal;
    @Properties(name = "homonym")
    public String homonym;

    /**
     * Token, sign and timestamp change only through their own setters; timestamp is a boxed Long,
     * so it stays null rather than 0 when unset.
     */
    @Properties(desc = "开发者密钥", name = "token")
    public String token;
    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法", name = "sign")
    public String sign;
    @Properties(desc = "时间戳，与SN配合使用", name = "timestamp")
    public Long timestamp;

    /**
     * Copies the option into this object, and a null option changes nothing. The order of the
     * copies does not matter, because each setter writes only its own field.
     */
    public void apply(AbroadPlaceAdministrativeRegionOption option) {
        if (option != null) {
            // TextUtils.isEmpty is true for both null and "", so absent text keeps the current
            // value. That value may be a declared default or one left by an earlier apply, so a
            // second apply keeps old text that the new option leaves blank.
            if (!TextUtils.isEmpty(option.getQuery())) {
                setQuery(option.getQuery());
            }
            if (!TextUtils.isEmpty(option.getRegion())) {
                setRegion(option.getRegion());
            }
            if (!TextUtils.isEmpty(option.getType())) {
                setType(option.getType());
            }
            if (!TextUtils.isEmpty(option.getTag())) {
                setTag(option.getTag());
            }

            // Numbers are copied as they are, so an option whose page size is 0 sets pageSize to 0
            // instead of keeping the default 10.
            setScope(option.getScope());
            setPageSize(option.getPageSize());
            setPageNum(option.getPageNum());
            if (!TextUtils.isEmpty(option.getCityLimit())) {
                setCityLimit(option.getCityLimit());
            }
            // Like the paging numbers, the coordinate type is always overwritten, replacing the
            // default 3.
            setCoordType(option.getCoordType());
            if(!TextUtils.isEmpty(option.getRetCoordtype())){
                setRetCoordtype(option.getRetCoordtype());
            }
            if(!TextUtils.isEmpty(option.getFilter())){
                setFilter(option.getFilter());
            }
            if(!TextUtils.isEmpty(option.getIllegal())){
                setIllegal(option.getIllegal());
            }
            if(!TextUtils.isEmpty(option.getHomonym())){
                setHomonym(option.getHomonym());
            }
        }
    }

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

    public String getRegion() {
        return region;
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

    public void setCoordType(int coordType) {
        this.coordType = coordType;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHomonym(String homonym) {
        this.homonym = homonym;
    }

    public void setIllegal(String illegal) {
        this.illegal = illegal;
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

    public void setRegion(String region) {
        this.region = region;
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
