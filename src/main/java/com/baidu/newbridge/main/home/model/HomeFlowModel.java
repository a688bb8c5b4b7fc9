package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * 首页信息流分页数据
 */
public class HomeFlowModel extends AQCBaseListModel<HomeFlowItemModel> {
}
