package com.baidu.crm.customui.auto;

/**
 * AutoLayoutView的条目间距（px）
 */
public class AutoViewConfig {

    public int itemHorizontalSpace;
    public int itemVerticalSpace;
}
