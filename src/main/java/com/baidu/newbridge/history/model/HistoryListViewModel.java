package com.baidu.newbridge.history.model;

import com.baidu.newbridge.net.AQCBaseListModel;

/**
 * Declares a separate type with the same HistoryItemModel binding as HistoryList1Model.
 */
public class HistoryListViewModel extends AQCBaseListModel<HistoryItemModel> {

}
