/*
 * Callback receiving the daily item model whose message has become read.
 */
package com.baidu.newbridge.monitor.adapter;

import com.baidu.newbridge.monitor.model.DailyItemModel;

/**
 *
 * 这条信息已读的事件的接口
 */
public interface OnReadStateChangeListener {

    void onRead(DailyItemModel model);

}
