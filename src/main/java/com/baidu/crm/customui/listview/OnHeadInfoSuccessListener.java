/*
 * Callback delivering typed data once header info has loaded successfully.
 */
package com.baidu.crm.customui.listview;

/**
 * 创建头部HeaderView 接口
 */
public interface OnHeadInfoSuccessListener<T> {
    void onSuccess(T headerViewData);
}
