package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 行业树的一项：一级行业带二级 children
 */
public class InterestIndustryItemModel implements KeepAttr {
    private int value;
    private String label;
    private List<InterestIndustryItemModel> children;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<InterestIndustryItemModel> getChildren() {
        return children;
    }
}
