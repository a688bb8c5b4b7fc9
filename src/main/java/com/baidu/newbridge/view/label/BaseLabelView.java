package com.baidu.newbridge.view.label;

import android.view.View;

/**
 * A row that LabelView can host; a tag of TAG_NO means LabelView adds no tag or click handling.
 */
public interface BaseLabelView {

    /**
     * 无点击标示
     */
    int TAG_NO = -1;

    /**
     * 刷新标签
     *
     * @param data
     */
    void updataLabelView(LabelData data);

    /**
     * 获取标签tag值
     *
     * @return
     */
    int getViewTag();

    /**
     * 获取标签数据
     *
     * @return
     */
    LabelData getLabelData();

    /**
     * 获取标签View
     *
     * @return
     */
    View getLabelView();
}
