package com.baidu.newbridge.search.listener;

import com.baidu.newbridge.search.model.AutoTextItem;

public interface AutoTextItemClickListener {
    void onItemClick(AutoTextItem arg0);
}
