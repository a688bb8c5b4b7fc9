package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * 监控日报列表的一页
 */
public class MonitorModel extends AQCBaseListModel<MonitorItemModel> {
}
