package com.baidu.crm.utils.toast;

/**
 * 自定义toast消失监听
 */
public interface OnToastDismissLisener {
    /**
     * toast 消失
     */
    public void onDismiss(String msg, CustomToast toast);

    /**
     * 取消显示toast
     */
    public void onCancel(String msg, CustomToast toast);
}
