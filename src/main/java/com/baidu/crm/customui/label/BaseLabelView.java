package com.baidu.crm.customui.label;

import android.view.View;

/**
 * 标签组件的基类，也是所有标签的公共字符
 */
public interface BaseLabelView {
    // 未设置标签ID
    int TAG_NO = -1;
    // 返回当前View
    View getLabelView();
    // 返回当前View对应的data
    LabelData getLabelData();
    // 返回当前View的标签ID
    int getViewTag();
    // 更新当前View的内容
    void updateLabelView(LabelData data);
}
