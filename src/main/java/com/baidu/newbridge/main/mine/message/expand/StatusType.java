/*
 * Two states for a collapsible element: expanded and contracted.
 */
package com.baidu.newbridge.main.mine.message.expand;

public enum StatusType {
    STATUS_EXPAND, // 扩展
    STATUS_CONTRACT // 收缩
}
