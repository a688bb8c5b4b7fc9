/*
 * Callbacks for card operations: delete, empty, start and refresh.
 */
package com.baidu.newbridge.businesscard.adapter;

/**
 * 删除名片管理
 */

public interface OnBCardOperateListener {

    void onDelete();

    void onEmpty();

    void onStart();

    void onRefresh();
}
