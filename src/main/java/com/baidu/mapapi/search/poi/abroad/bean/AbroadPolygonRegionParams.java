/*
 * Collects the request parameters for an overseas place search inside a region, with each field
 * tagged with the key name it is sent under. The field defaults stand until apply copies values
 * from an AbroadPlacePolygonRegionOption: bd09ll for input and returned coordinates, scope 1, page
 * size 10, page 0, json output and city_limit "false". Optional text values only replace a field
 * when they are non-empty. The paging and scope numbers are always copied. Output, token,
 * timestamp and sign are never touched by apply and can only be set through their own setters.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;

public class AbroadPolygonRegionParams extends BaseParams {
    @Properties(name = "query")
    public String query;
    /**
     * Stays bd09ll unless the option supplies a non-empty coordinate type.
     */
    @Properties(name = "coordtype")
    public String coordtype = "bd09ll";
    @Properties(name = "ret_coordtype")
    public String retCoordtype = "bd09ll";
    @Properties(name = "bounds")
    public String bounds;
    @Properties(name = "filter")
    public String filter;
    /**
     * Scope, page size and page number are always overwritten by apply, so these defaults only
     * survive when apply is never called with a non-null option.
     */
    @Properties(name = "scope")
    public int scope = 1;
    @Properties(name = "page_size")
    public int pageSize = 10;
    @Properties(name = "page_num")
    public int pageNum = 0;
    @Properties(name = "tag")
    public String tag;
    @Properties(name = "output")
    public String output = "json";
    /**
     * Held as the text "false" rather than a boolean and sent as is; only a non-empty option value
     * replaces it.
     */
    @Properties(name = "city_limit")
    public String cityLimit = "false";

    @Properties(name = "type")
    public String type;

    /**
     * None of these three signing fields is filled by apply. The timestamp is a boxed Long, so it
     * stays null until setTimestamp is called.
     */
    @Properties(desc = "开发者密钥",name = "token")
    public String token;
    @Properties(desc = "时间戳，与SN配合使用",name = "timestamp")
    public Long timestamp;
    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法",name = "sign")
    public String sign;

    /**
     * A null option leaves every field as it was. A non-null option only overwrites text fields it
     * has a value for, so earlier values set on this object are kept.
     */
    public void apply(AbroadPlacePolygonRegionOption option) {
        if (option != null) {
            if (!TextUtils.isEmpty(option.getQuery())) {
                this.setQuery(option.getQuery());
            }
            // Both corners must be present, or bounds keeps its earlier value. The string is first
            // corner then second, latitude before longitude. For example, corners (39.9, 116.3)
            // and (40.0, 116.5) give "39.9,116.3,40.0,116.5".
            if (option.getBounds() != null && option.getBounds().first != null && option.getBounds().second != null) {
                this.setBounds(option.getBounds().first.latitude + "," + option.getBounds().first.longitude + "," + option.getBounds().second.latitude + "," + option.getBounds().second.longitude);
            }
            if (!TextUtils.isEmpty(option.getCoordtype())) {
                this.setCoordtype(option.getCoordtype());
            }
            if (!TextUtils.isEmpty(option.getRetCoordtype())) {
                this.setRetCoordtype(option.getRetCoordtype());
            }
            // Copied without a check, so an option's zero or negative values replace the defaults
            // here too.
            this.setScope(option.getScope());
            this.setPageSize(option.getPageSize());
            this.setPageNum(option.getPageNum());
            if (!TextUtils.isEmpty(option.getTag())) {
                this.setTag(option.getTag());
            }

            if (!TextUtils.isEmpty(option.getType())) {
                this.setType(option.getType());
            }
            if (!TextUtils.isEmpty(option.getFilter())) {
                this.setFilter(option.getFilter());
            }

            if (!TextUtils.isEmpty(option.getCityLimit())) {
                this.setCityLimit(option.getCityLimit());
            }
        }
    }

    public String getBounds() {
        return this.bounds;
    }

    public String getCityLimit() {
        return this.cityLimit;
    }

    public String getCoordtype() {
        return this.coordtype;
    }

    public String getFilter() {
        return this.filter;
    }

    public String getOutput() {
        return this.output;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getQuery() {
        return this.query;
    }

    public String getRetCoordtype() {
        return this.retCoordtype;
    }

    public int getScope() { return this.scope;}

    public String getSign(){return this.sign;}

    public String getTag() {
        return this.tag;
    }

    public Long getTimestamp(){return this.timestamp;}

    public String getToken(){return this.token;}

    public String getType() {
        return this.type;
    }

    public void setBounds(String str) {
        this.bounds = str;
    }

    public void setCityLimit(String str) {
        this.cityLimit = str;
    }

    public void setCoordtype(String str) {
        this.coordtype = str;
    }

    public void setFilter(String str) {
        this.filter = str;
    }

    /**
     * The only way to change output from its "json" default, since apply never sets it.
     */
    public void setOutput(String str) {
        this.output = str;
    }

    public void setPageNum(int i) {
        this.pageNum = i;
    }

    public void setPageSize(int i) {
        this.pageSize = i;
    }

    public void setQuery(String str) {
        this.query = str;
    }

    public void setRetCoordtype(String str) {
        this.retCoordtype = str;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSign(String s){this.sign = s;}

    public void setTag(String str) {
        this.tag = str;
    }

    /**
     * Null clears the timestamp again, because the field is a boxed Long.
     */
    public void setTimestamp(Long l){this.timestamp = l;}

    public void setToken(String s){this.token = s;}

    public void setType(String str) {
        this.type = str;
    }
}
