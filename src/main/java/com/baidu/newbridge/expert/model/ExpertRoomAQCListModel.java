package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 专家视频推荐页的列表，一次给全
 */
public class ExpertRoomAQCListModel extends AQCBaseListModel<ExpertRoomItemModel> implements KeepAttr {
}
