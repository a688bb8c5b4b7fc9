package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 选择城市或继续提问
 */
public class WSCityOrContinueParam extends BaseMsgParam {
    public String question;
    public int source; // 来源类型
}
