/*
 * Callback that reports the yes button as true and the no button as false.
 */
package com.baidu.newbridge.company.aibot.view.lvshi;

public interface OnLvShiZhiXunListener {

    void onClick(boolean yes);
}
