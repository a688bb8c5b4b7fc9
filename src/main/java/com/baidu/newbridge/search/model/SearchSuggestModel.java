package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * The private fields are never read here. Subclasses supply every value through the abstract
 * getters.
 */
public abstract class SearchSuggestModel implements KeepAttr {
    private String name;
    private String logoText;
    private String icon;
    private String detailUrlOrId;

    public abstract String getName();

    public abstract String getLogoText();

    public abstract String getIcon();

    public abstract String getDetailUrlOrId();
}
