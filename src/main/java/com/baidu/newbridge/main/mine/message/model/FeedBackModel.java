package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * 纠错反馈列表的一页
 */
public class FeedBackModel extends AQCBaseListModel<FeedBackItemModel> {
}
