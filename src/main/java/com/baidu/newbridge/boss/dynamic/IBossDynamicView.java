package com.baidu.newbridge.boss.dynamic;

import android.content.Context;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.Map;

/**
 * 老板动态页：列表结果、失败与筛选条件
 */
public interface IBossDynamicView {
    Context getViewContext();

    void onSuccess(Object data);

    void onFailed(int errorCode, String errorMsg);

    void onConditionSuccess(Map<String, ConditionItemModel> conditionMap);
}
