package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 商标分类：展示名 label、筛选值 value，用作下拉弹窗的一项
 */
public class MarkCategoryModel extends BAListPopItemModel implements KeepAttr {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public CharSequence getSelectText() {
        return label;
    }
}
