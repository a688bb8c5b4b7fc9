package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 设置屏幕方向的参数："landscape" 为横屏，其它为竖屏
 */
public class OrientationModel implements KeepAttr {
    private String orientation;

    public String getOrientation() {
        return orientation;
    }
}
