package com.baidu.newbridge.webopen.guoyuan;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 任务完成的结果：本次获得与当前累计的爱豆、弹窗按钮文案与跳转
 */
public class TaskFinishModel implements KeepAttr {
    private int earnedScore;
    private int totalScore;
    private String btnText;
    private String schema;

    public int getEarnedScore() {
        return earnedScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getSchema() {
        return schema;
    }
}
