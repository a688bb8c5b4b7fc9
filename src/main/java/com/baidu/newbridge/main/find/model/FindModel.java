package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 发现页的一个榜单：标题、图标、更多链接和各项数据
 */
public class FindModel implements KeepAttr {
    private String listEntLabel;
    private String iconImgUrl;
    private String moreUrl;
    private List<FindValuesModel> values;

    public String getListEntLabel() {
        return listEntLabel;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public List<FindValuesModel> getValues() {
        return values;
    }
}
