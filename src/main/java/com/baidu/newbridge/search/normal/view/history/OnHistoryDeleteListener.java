/*
 * Callback that receives the history item the user deleted from the list.
 */
package com.baidu.newbridge.search.normal.view.history;

import com.baidu.newbridge.history.model.HistoryItemModel;

public interface OnHistoryDeleteListener {

    /**
     * 删除历史记录
     */
    void onDelete(HistoryItemModel itemModel);
}
