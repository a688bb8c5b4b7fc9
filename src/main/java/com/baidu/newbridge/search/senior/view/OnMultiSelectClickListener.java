package com.baidu.newbridge.search.senior.view;

import com.baidu.newbridge.search.model.ConditionItemModel;

public interface OnMultiSelectClickListener {
    void onNotifyApplay(ConditionItemModel.ConditionSubItemModel model);
}
