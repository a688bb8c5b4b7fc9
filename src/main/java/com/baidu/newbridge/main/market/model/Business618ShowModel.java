package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 618 活动：是否弹出活动弹窗、是否显示悬浮入口
 */
public class Business618ShowModel implements KeepAttr {
    private boolean showDialog;
    private boolean showFloat;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowFloat() {
        return showFloat;
    }
}
