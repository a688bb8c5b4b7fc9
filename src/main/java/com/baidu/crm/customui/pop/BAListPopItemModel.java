/*
 * Base model for popup rows: subclasses supply the display text, while the selection flag lives
 * here.
 */
package com.baidu.crm.customui.pop;

/**
 * 内部将选中作为一个基础功能添加了进去
 *
 */
public abstract class BAListPopItemModel {
    /**
     * Transient, so Java serialization leaves the selection state out.
     */
    public transient boolean popSelect;

    //如何显示数据
    public abstract CharSequence getSelectText();


    //是否选中了当前选项
    public boolean isPopSelect() {
        return popSelect;
    }

    public void setPopSelect(boolean popSelect) {
        this.popSelect = popSelect;
    }
}
