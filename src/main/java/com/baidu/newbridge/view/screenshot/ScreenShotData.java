package com.baidu.newbridge.view.screenshot;

import android.view.View;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 长截图的一段：一个视图，或一张 base64 图片（hasFooter 时图片按两倍屏宽缩放）
 */
public class ScreenShotData implements KeepAttr {
    public boolean hasFooter;
    public String imgData;
    public View view;
}
