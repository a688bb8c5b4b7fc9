package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 老板的一条变更记录：变更日期、变更事项、变更前后内容
 */
public class BossRecordModel implements KeepAttr {
    private String changeDate;
    private String changeItem;
    private String beforeContent;
    private String afterContent;

    public String getChangeDate() {
        return changeDate;
    }

    public String getChangeItem() {
        return changeItem;
    }

    public String getBeforeContent() {
        return beforeContent;
    }

    public String getAfterContent() {
        return afterContent;
    }
}
