package com.baidu.newbridge.company.model;

import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业新闻（详情页卡片与新闻列表页共用），条目与首页信息流同构
 */
public class CompanyNewsModel extends AQCBaseListModel<HomeFlowItemModel> implements KeepAttr {
}
