package com.baidu.newbridge.company.aibot.websocket.param;

import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardModel;

import java.util.Map;

/**
 * 提问消息
 */
public class WSMsgParam extends BaseMsgParam {
    public String question;
    public int questionType; // 问题类型
    public int source; // 来源类型
    public Map<String, Object> data; // 结构化数据
    public WSProcedureCardModel procedureCard; // 流程卡片的填写结果
    public boolean isReSend; // 重发
    public boolean isReconnect; // 重连后发送
}
