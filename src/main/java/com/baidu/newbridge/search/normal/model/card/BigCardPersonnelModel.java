/*
 * Holds one key person's logo, name and title as public strings, with plain getters and setters
 * that apply no checks or defaults.
 */
package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;

public class BigCardPersonnelModel implements KeepAttr {
    public String logo; //主要人员logo
    public String name; //主要人员姓名
    public String title; //职位

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stored as given; a null or empty value is not replaced.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
