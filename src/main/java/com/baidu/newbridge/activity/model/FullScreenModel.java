package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 设置全屏的参数
 */
public class FullScreenModel implements KeepAttr {
    private boolean fullScreen;
    private boolean blackStatusColor;

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isBlackStatusColor() {
        return blackStatusColor;
    }
}
