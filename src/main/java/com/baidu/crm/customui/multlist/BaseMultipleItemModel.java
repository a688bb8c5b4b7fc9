/*
 * Base model for a row in a multi-level list: display text, child items, and selection flags.
 */
package com.baidu.crm.customui.multlist;

import java.util.List;

public abstract class BaseMultipleItemModel<T> {
    /**
     * Transient, so Java serialization leaves both flags out.
     */
    public transient boolean selectBefore;
    public transient boolean select;

    public boolean isSelect() {
        return select;
    }

    public boolean isSelectBefore() {
        return selectBefore;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectBefore(boolean selectBefore) {
        this.selectBefore = selectBefore;
    }

    public abstract String getText();

    public abstract List<T> getSubList();
}
