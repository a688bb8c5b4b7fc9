package com.baidu.newbridge.company.aibot.websocket.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 发往 AI 助手长连接的消息公共字段：发送前由连接补上当前页面与企业，会话内补上会话与本轮 id
 */
public class BaseMsgParam implements KeepAttr {
    public String currentPageURL;
    public String pid;
    public String sessionID; // 会话id
    public String conversationID; // 本轮提问id
}
