package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板风险分类下的一条：标题、关联企业、条数与跳转；pageId、eventKey、jumpTitle 由展示页填入，用于打点与跳转标题
 */
public class BossUnionDataItem implements KeepAttr {
    private String key;
    private String title;
    private String entName;
    private String pid;
    private int num;
    private String jumpUrl;
    private String sort;
    private String union;
    private transient String jumpTitle;
    private transient String pageId;
    private transient String eventKey;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getEntName() {
        return entName;
    }

    public String getPid() {
        return pid;
    }

    public int getNum() {
        return num;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getUnion() {
        return union;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public String getPageId() {
        return pageId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setPageId(String pageId, String eventKey) {
        this.pageId = pageId;
        this.eventKey = eventKey;
    }
}
