package com.baidu.newbridge.view.tab;

/**
 * 标签切换回调，参数为选中标签的 tag
 */
public interface OnTabSelectListener {
    void onSelect(String tag);
}
