/*
 * Callback receiving a badge count string and whether a point should show.
 */
package com.baidu.crm.customui.tab;

public interface OnPointStateChange {
    void onChange(String notparse, boolean isShow);
}
