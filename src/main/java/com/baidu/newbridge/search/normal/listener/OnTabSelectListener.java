package com.baidu.newbridge.search.normal.listener;

public interface OnTabSelectListener {
    void onChange(String arg0);

    void onSelect(String arg0);

    void onSelectChanged(int arg0, boolean arg1);
}
