/*
 * Callback interface that receives the sort option a user picks from a list.
 */
package com.baidu.newbridge.search.normal.dialog;

/**
 * 排序回调
 */
public interface OnSortSelectListener {

    abstract void onSelect(SortModel model);

}
