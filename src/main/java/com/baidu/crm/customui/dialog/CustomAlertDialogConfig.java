/*
 * Holds one int layout id for a custom alert dialog, which can be set or read through the public
 * field or the getter and setter.
 */
package com.baidu.crm.customui.dialog;

public class CustomAlertDialogConfig {
    public int layoutId;

    /**
     * 构造函数
     */
    public CustomAlertDialogConfig() {

    }

    /**
     * 获取布局
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 设置布局
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
