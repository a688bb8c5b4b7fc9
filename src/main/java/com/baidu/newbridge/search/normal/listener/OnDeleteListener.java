package com.baidu.newbridge.search.normal.listener;

/**
 * Called after a history list was deleted.
 */
public interface OnDeleteListener {
    void onDelete();
}
