package com.baidu.newbridge.search.listener;

import com.baidu.newbridge.search.model.AutoTextItem;

/**
 * 自动换行文字列表的条目点击
 */
public interface AutoTextItemClickListener {
    void onItemClick(AutoTextItem item);
}
