package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 消息未读数
 */
public class MessageUnreadModel implements KeepAttr {
}
