package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 中断回答：action 1 停止当前回答，2 其他中断
 */
public class WSBreakParam extends BaseMsgParam {
    public String dialogeId;
    public int action;
}
