package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * 系统通知列表的一页，另带未读条数 notLook（总数 total 在父类）
 */
public class SystemNoticeModel extends AQCBaseListModel<SystemNoticeItemModel> {
    private int notLook;

    public int getNotLook() {
        return notLook;
    }
}
