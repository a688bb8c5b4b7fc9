package com.baidu.newbridge.history.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * Binds AQCBaseListModel's item type to HistoryItemModel and adds no members.
 */
public class HistoryList1Model extends AQCBaseListModel<HistoryItemModel> {

}
