package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 会话满意度反馈
 */
public class WSFeedbackParam extends BaseMsgParam {
    public String satisflevel; // 满意度
}
