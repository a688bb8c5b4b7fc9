/*
 * Callback receiving the all-monitor item model that is to be deleted.
 */
package com.baidu.newbridge.monitor.adapter;

import com.baidu.newbridge.monitor.model.AllMonitorModel;

/**
 *
 * 删除监控事件监听器
 */
public interface OnMonitorDeleteListener {
    void onDelete(AllMonitorModel.AllMonitorItemModel model);
}
