/*
 * Holds the request parameters for an abroad place-detail query, each public field tagged by
 * @Properties with its parameter name. Output defaults to "json", the return coordinate type to
 * "bd09ll" and scope to 1. apply copies the uids, coordinate type and scope from an
 * AbroadPlaceDetailOption over these defaults. Token, uid, sign and timestamp are set only through
 * their setters.
 */
package com.baidu.mapapi.search.poi.abroad.bean;

import android.text.TextUtils;

import com.baidu.mapapi.http.wrapper.BaseParams;
import com.baidu.mapapi.http.wrapper.annotation.Properties;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;

public class AbroadPlaceDetailParams extends BaseParams {

    @Properties(desc = "开发者密钥", name = "token")
    public String token;

    @Properties(name = "scope")
    public int scope = 1;

    @Properties(name = "uids")
    public String uids;

    @Properties(name = "uid")
    public String uid;

    @Properties(desc = "用户的权限签名，当AK设置为SN校验时，该参数必填SN计算方法", name = "sign")
    public String sign;

    /**
     * Boxed Long, so the timestamp stays null until setTimestamp is called, unlike the primitive
     * scope.
     */
    @Properties(desc = "时间戳，与SN配合使用", name = "timestamp")
    public Long timestamp;

    @Properties(name = "output")
    public String output = "json";

    @Properties(name = "ret_coordtype")
    public String retCoordtype = "bd09ll";

    /**
     * A null option changes nothing. An empty uids or coordinate type string keeps the current
     * value, so retCoordtype stays "bd09ll". Scope is overwritten on every non-null option, even
     * with the option's own default.
     */
    public void apply(AbroadPlaceDetailOption option) {
        if (option != null) {
            if (!TextUtils.isEmpty(option.getUids())) {
                this.setUids(option.getUids());
            }

            if (!TextUtils.isEmpty(option.getRetCoordtype())) {
                this.setRetCoordtype(option.getRetCoordtype());
            }

            // Unlike the two strings, scope has no emptiness check, so an earlier setScope value
            // is always replaced here.
            this.setScope(option.getScope());
        }
    }

    public String getOutput() {
        return output;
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

    public Long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUids() {
        return uids;
    }

    public void setOutput(String output) {
        this.output = output;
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

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
