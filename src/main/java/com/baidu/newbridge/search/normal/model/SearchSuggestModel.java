package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * Apart from companyType, the private fields are never read here. Subclasses supply those values
 * through the abstract getters.
 */
public abstract class SearchSuggestModel implements KeepAttr {
    private String name;
    private String logoText;
    private String icon;
    private String detailUrlOrId;
    // 1 为香港企业
    private int companyType;

    public abstract String getName();

    public abstract String getLogoText();

    public abstract String getIcon();

    public abstract String getDetailUrlOrId();

    public int getCompanyType() {
        return companyType;
    }
}
