package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 对某条回答点赞或点踩
 */
public class WSZanParam extends BaseMsgParam {
    public String clicklaud;
    public String dialogeID;
}
