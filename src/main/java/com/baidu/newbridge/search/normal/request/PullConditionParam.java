/*
 * Holds export filter fields such as industry, region, status and capital level. getParam ignores
 * the fields of the instance it is called on: it parses a JSON string into a new
 * PullConditionParam and wraps it with the search scope.
 */
package com.baidu.newbridge.search.normal.request;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 导出筛选条件的要求参数
 */
public class PullConditionParam implements KeepAttr {

    // 行业代码1级
    private String industryCode1;
    // 行业代码2级
    private String industryCode2;
    // 公司状态
    private String openStatus;
    // 省代码
    private String provinceCode;
    // 市代码
    private String cityCode;
    // 注册资本规格
    private String regCapLevel;
    // 开业年份
    private String startYear;
    // 失信
    private String discredited;
    // 搜索范围
    private String searchtype;

    public String getCityCode() {
        return cityCode;
    }

    public String getDiscredited() {
        return discredited;
    }

    public String getIndustryCode1() {
        return industryCode1;
    }

    public String getIndustryCode2() {
        return industryCode2;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    /**
     * An empty key returns an empty JSON object. Otherwise the parsed filters go under f and
     * searchtype under t, defaulting to "0". For example, {"provinceCode":"11"} gives f with just
     * that field, since Gson drops null fields by default, and t as "0". searchtype also stays
     * inside f, and malformed JSON makes Gson throw.
     */
    public String getParam(String key) {
        Gson gson = new Gson();
        Map map = new HashMap();
        if (!TextUtils.isEmpty(key)) {
            PullConditionParam param = gson.fromJson(key, PullConditionParam.class);
            map.put("f", param);
            if (param != null) {
                String searchtype = param.getSearchtype();
                map.put("t", TextUtils.isEmpty(searchtype) ? "0" : searchtype);
            }
        }
        return gson.toJson(map);
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRegCapLevel() {
        return regCapLevel;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDiscredited(String discredited) {
        this.discredited = discredited;
    }

    public void setIndustryCode1(String industryCode1) {
        this.industryCode1 = industryCode1;
    }

    public void setIndustryCode2(String industryCode2) {
        this.industryCode2 = industryCode2;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegCapLevel(String regCapLevel) {
        this.regCapLevel = regCapLevel;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }
}
