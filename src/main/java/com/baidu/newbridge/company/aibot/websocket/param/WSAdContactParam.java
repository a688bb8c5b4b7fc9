package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 广告场景下授权联系方式
 */
public class WSAdContactParam extends BaseMsgParam {
    public int source; // 来源类型
    public String question;
}
