package com.baidu.newbridge.history.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * Binds AQCBaseListModel's item type to the date-grouped HistoryDataModel and adds nothing.
 */
public class HistoryListModel extends AQCBaseListModel<HistoryDataModel> {

}
