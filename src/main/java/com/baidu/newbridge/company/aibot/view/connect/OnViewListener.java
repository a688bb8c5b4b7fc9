package com.baidu.newbridge.company.aibot.view.connect;

import android.view.View;

/**
 * 留资卡片内容变化时，通知对话列表把对应的 View 滚动到可见
 */
public interface OnViewListener {

    void onScrollToViewBottom(View view, boolean addMargin);
}
