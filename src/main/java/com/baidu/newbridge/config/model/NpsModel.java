package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * NPS 问卷投放配置。
 */
public class NpsModel implements KeepAttr {
    /**
     * 问卷轮次；变化时重新开始一轮
     */
    public int cycle;
    /**
     * 两次问卷之间至少间隔的天数
     */
    public String frequency;
    /**
     * 在页面停留多少秒后出问卷
     */
    public String time;
    /**
     * 出问卷的页面，"module/page" 或 "module"
     */
    public List<String> useTriggerScene;
    /**
     * useTriggerScene 解析出的页面类名，本地缓存，不来自服务端
     */
    public transient List<String> useTriggerSceneClass;

    public int getCycle() {
        return cycle;
    }
}
