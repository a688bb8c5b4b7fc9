/*
 * Passes the keyword chosen in the middle view to its owner.
 */
package com.baidu.newbridge.search.normal.view.middle;

public interface OnSearchListener {

    /**
     * 监听一搜索事件
     * @param keyWord
     */
    void onSearch(String keyWord);
}
