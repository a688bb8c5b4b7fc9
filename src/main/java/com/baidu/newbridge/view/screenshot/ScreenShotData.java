package com.baidu.newbridge.view.screenshot;

import com.baidu.newbridge.utils.KeepAttr;

public class ScreenShotData implements KeepAttr {
    public int hasFooter;
    public int imgData;
    public ScreenShotHeadView view;
}
