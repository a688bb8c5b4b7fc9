package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 一个分数段的追问：提示标题与可选项。
 */
public class ScoreQAItemModel implements KeepAttr {
    private String noticeTitle;
    private List<String> itemList;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public List<String> getItemList() {
        return itemList;
    }
}
