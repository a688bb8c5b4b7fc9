package com.baidu.newbridge.main.mine.message.model;

/**
 * 一条系统通知被标为已读（EventBus 事件），系统通知页据此把未读数减一
 */
public class ReadEvent {
}
