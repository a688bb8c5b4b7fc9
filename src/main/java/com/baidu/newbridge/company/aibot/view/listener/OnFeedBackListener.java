/*
 * Single-method callback that passes an integer status and returns a boolean.
 */
package com.baidu.newbridge.company.aibot.view.listener;

public interface OnFeedBackListener {
    /**
     * 反馈事件
     */
    boolean onFeedBack(int status);
}
