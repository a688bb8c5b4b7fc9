/*
 * Callbacks for a scroll view reaching its top edge or its bottom edge.
 */
package com.baidu.newbridge.view.scrollview;

/**
 * Description：监听滚动到顶部、底部
 */
public interface OnSmartScrollChangedListener {
    void onScrolledToTop();
    void onScrolledToBottom();
}
