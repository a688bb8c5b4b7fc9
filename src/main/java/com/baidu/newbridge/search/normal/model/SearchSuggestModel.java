package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * Subclasses hold and supply the name, logo text, icon and detail id through the abstract getters.
 */
public abstract class SearchSuggestModel implements KeepAttr {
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
