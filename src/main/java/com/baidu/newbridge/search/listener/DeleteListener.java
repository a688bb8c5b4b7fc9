package com.baidu.newbridge.search.listener;

public interface DeleteListener {
    void onDelete();
}
