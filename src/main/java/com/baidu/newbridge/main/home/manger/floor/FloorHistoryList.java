/*
 * Cache wrapper that holds the history list so DataManger can save and load it as one object.
 */
package com.baidu.newbridge.main.home.manger.floor;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class FloorHistoryList implements KeepAttr {

    public List<FloorHistoryModel> list;

    public List<FloorHistoryModel> getList() {
        return list;
    }

    public void setList(List<FloorHistoryModel> list) {
        this.list = list;
    }

}
