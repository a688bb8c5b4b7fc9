package com.baidu.newbridge.search.normal.listener;

public interface OnAiImageClickListener {
    void onClick();
}
