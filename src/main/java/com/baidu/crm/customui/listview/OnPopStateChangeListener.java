/*
 * Told true when the pop view moves to the overlay, false when it returns.
 */
package com.baidu.crm.customui.listview;

public interface OnPopStateChangeListener {
    void onChange(boolean isShow);
}
