package com.baidu.newbridge.monitor.event;

/**
 * 监控未读数需要刷新（EventBus 事件）
 */
public class RefreshUnreadEvent {
}
