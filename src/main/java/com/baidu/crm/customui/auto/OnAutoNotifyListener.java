package com.baidu.crm.customui.auto;

/**
 * 适配器数据变化时通知AutoLayoutView重新创建条目
 */
public interface OnAutoNotifyListener {

    void onNotify();
}
