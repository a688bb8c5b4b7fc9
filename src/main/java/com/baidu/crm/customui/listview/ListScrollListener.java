/*
 * Callback fired when the list reaches its bottom and more data may load.
 */
package com.baidu.crm.customui.listview;

public interface ListScrollListener {
    void onScrollBottom();

}
