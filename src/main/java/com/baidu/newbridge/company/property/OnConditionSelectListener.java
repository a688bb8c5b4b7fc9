package com.baidu.newbridge.company.property;

import android.view.View;
import com.baidu.newbridge.search.model.ConditionItemModel;
import java.util.List;
import java.util.Map;

public interface OnConditionSelectListener {
    void companyLayoutGone(View arg0);

    void pullOut(View arg0);

    void selected(Map<String, List<ConditionItemModel.ConditionSubItemModel>> arg0);
}
