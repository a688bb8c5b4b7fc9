package com.baidu.newbridge.main.home.manger.floor;

import java.util.List;

/**
 * list is the manager's live list, not a copy, so changes to it change the stored data.
 */
public interface OnFloorDataChangeListener {

    /**
     * 触发方式（添加、删除、其它）
     *
     * @param addAction    添加事件
     * @param removeAction 删除事件
     * @param fromServer   非添加删除
     */
    void onChange(List<FloorHistoryModel> list, boolean addAction, boolean removeAction, boolean fromServer);

}
