/*
 * Plain data holder that pairs a title with a list of NotificationSetItemModel entries, exposed
 * through public fields and matching getters and setters, and implements KeepAttr.
 */
package com.baidu.newbridge.main.mine.set.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class NotificationSetModel implements KeepAttr {
    public List<NotificationSetItemModel> list;
    public String title;

    public List<NotificationSetItemModel> getList() {
        return this.list;
    }

    public String getTitle() {
        return this.title;
    }

    public void setList(List<NotificationSetItemModel> list) {
        this.list = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
