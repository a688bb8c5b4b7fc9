/*
 * Picker callback: onClick returns true to keep the dialog open after a leaf tap, and overriding
 * onDismiss is optional.
 */
package com.baidu.crm.customui.multlist;

public abstract class OnMultipleClickListener {
    public abstract boolean onClick(BaseMultipleItemModel item, boolean isLeaf, int index);

    public void onDismiss(){

    }
}
