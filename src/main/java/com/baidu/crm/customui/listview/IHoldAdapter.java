/*
 * Contract for an adapter that reports its data count and takes a style code.
 */
package com.baidu.crm.customui.listview;

public interface IHoldAdapter {
    int getDataCount();

    void setCurrentStyle(int style);
}
