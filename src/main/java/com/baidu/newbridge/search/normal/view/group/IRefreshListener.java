/*
 * Single-method callback interface; implementers act in onNeedRefresh when a refresh is signalled.
 */
package com.baidu.newbridge.search.normal.view.group;

public interface IRefreshListener {
    void onNeedRefresh();
}
