package com.baidu.newbridge.search.normal.listener;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;

/**
 * 自动换行文字列表（热词、历史）的条目点击
 */
public interface OnAutoTextItemClickListener {
    void onClick(HotWordViewModel model);
}
