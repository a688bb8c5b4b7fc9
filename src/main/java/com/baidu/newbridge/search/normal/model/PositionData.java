package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 首页搜索框与搜索页之间转场动画用的位置数据（屏幕坐标，像素）
 */
public class PositionData implements KeepAttr {

    public int left;
    public int top;
    public int width;
    public int height;
    /**
     * 输入文字相对搜索框左侧的偏移
     */
    public int textLeft;
    public int searchBtnWidth;
    public int searchBtnHeight;
    public int aiImageRight;
    public int aiSearchRight1;
    public int aiSearchRight2;
    public int minLeft;
    public int finallyTop;
    public String hintText;
    public String text;
    public boolean isShiYan;
}
