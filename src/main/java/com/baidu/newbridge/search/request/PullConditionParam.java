/*
 * Carries the filter fields of a condition search and turns a JSON copy of them into a request
 * payload. getParam parses the JSON string it is given into a new instance and pairs that instance
 * with a search type. The fields of the instance it is called on are never read.
 */
package com.baidu.newbridge.search.request;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PullConditionParam implements KeepAttr {

    private String industryCode1;
    private String industryCode2;
    private String searchtype;
    private String regCapLevel;
    private String startYear;
    private String openStatus;
    private String discredited;
    private String provinceCode;
    private String cityCode;

    public String getIndustryCode1() {
        return industryCode1;
    }

    public void setIndustryCode1(String industryCode1) {
        this.industryCode1 = industryCode1;
    }

    public String getIndustryCode2() {
        return industryCode2;
    }

    public void setIndustryCode2(String industryCode2) {
        this.industryCode2 = industryCode2;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public String getRegCapLevel() {
        return regCapLevel;
    }

    public void setRegCapLevel(String regCapLevel) {
        this.regCapLevel = regCapLevel;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getDiscredited() {
        return discredited;
    }

    public void setDiscredited(String discredited) {
        this.discredited = discredited;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Builds a JSON object with "f" holding the parsed filter and "t" holding its search type. For
     * example, input {"provinceCode":"11"} gives "f" as {"provinceCode":"11"} and "t" as "0". Null
     * or empty input gives "{}", and malformed JSON makes Gson throw.
     */
    public String getParam(String searchConditionParamStr) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchConditionParamStr)) {
            PullConditionParam conditionParam = gson.fromJson(searchConditionParamStr, PullConditionParam.class);
            map.put("f", conditionParam);
            // Gson returns null when the input is the JSON literal null, and in that case no "t"
            // entry is added.
            if (conditionParam != null) {
                String searchtype = conditionParam.getSearchtype();
                // A missing or empty search type falls back to "0".
                if (TextUtils.isEmpty(searchtype)) {
                    searchtype = "0";
                }
                map.put("t", searchtype);
            }
        }
        // With default Gson settings, null fields of the filter are omitted, so only the
        // conditions that are set appear in the payload.
        return gson.toJson(map);
    }
}
