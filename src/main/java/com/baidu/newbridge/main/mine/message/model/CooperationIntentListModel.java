package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * 合作意向列表的一页
 */
public class CooperationIntentListModel extends AQCBaseListModel<CooperationIntentModel> {
}
