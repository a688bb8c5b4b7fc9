package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 应用评分弹窗的文案配置。
 */
public class ScoreModel implements KeepAttr {
    private String title;
    private ScoreSettingModel setting;

    public String getTitle() {
        return title;
    }

    public ScoreSettingModel getSetting() {
        return setting;
    }
}
