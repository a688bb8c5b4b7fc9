package com.baidu.newbridge.utils.dialog;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 通知引导弹窗的本地记录（DataManger 保存）：记录时的版本与通知开关、按天统计的访问次数（recodeTime 为统计日期），
 * “我的”页提示的展示/关闭日期，两种弹窗的展示时间戳。
 */
public class NotificationDialogModel implements KeepAttr {
    private String version;
    private boolean enable;
    private String recodeTime;
    private String closeTime;
    private List<String> showTime;
    private int newsCount;
    private int feedCount;
    private int questionCount;
    private List<Long> showDialog1;
    private List<Long> showDialog2;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getRecodeTime() {
        return recodeTime;
    }

    public void setRecodeTime(String recodeTime) {
        this.recodeTime = recodeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public List<String> getShowTime() {
        return showTime;
    }

    public void setShowTime(List<String> showTime) {
        this.showTime = showTime;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<Long> getShowDialog1() {
        return showDialog1;
    }

    public void setShowDialog1(List<Long> showDialog1) {
        this.showDialog1 = showDialog1;
    }

    public List<Long> getShowDialog2() {
        return showDialog2;
    }

    public void setShowDialog2(List<Long> showDialog2) {
        this.showDialog2 = showDialog2;
    }
}
