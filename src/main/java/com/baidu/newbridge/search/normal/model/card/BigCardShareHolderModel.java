/*
 * Holds one shareholder's name, logo and holding ratio as public strings, each with a getter and
 * setter that apply no checks.
 */
package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardShareHolderModel implements KeepAttr {
    public String name; //股东名称
    public String logo; //股东logo
    public String subRate; //持股比例

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw string, so any number format or percent sign is whatever was set.
     */
    public String getSubRate() {
        return subRate;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubRate(String subRate) {
        this.subRate = subRate;
    }
}
