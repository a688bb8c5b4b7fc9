/*
 * Callbacks from AScrollView, each fired once per arrival at bottom or top.
 */
package com.baidu.crm.customui.scrollview;

public interface OnSmartScrollChangedListener {

    void onScrolledToBottom();

    void onScrolledToTop();
}
