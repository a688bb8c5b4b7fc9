/*
 * Holds fixed strings for one tracking page: its page identifier and five click-label values, each
 * a public static final constant.
 */
package com.baidu.newbridge.utils.tracking.sensior;

/**
 * 3D Touch 事件统计常量
 */
public class ST3DTouch {
    public static final String PAGE_ID = "three_d_touch";
    public static final String BOSS = "查老板点击";
    public static final String COMPANY = "查企业点击";
    public static final String RELATION = "查关系点击";
    public static final String DEBT = "查老赖点击";
    public static final String SCAN = "扫一扫点击";
}
