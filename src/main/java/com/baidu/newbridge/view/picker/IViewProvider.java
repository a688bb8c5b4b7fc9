package com.baidu.newbridge.view.picker;

import android.view.View;

/**
 * 滚动选择列表的条目：布局、绑定数据、选中与否的样式。
 */
public interface IViewProvider<T> {
    int resLayout();

    void onBindView(int position, View view, T data);

    void updateView(View view, boolean isSelected);
}
