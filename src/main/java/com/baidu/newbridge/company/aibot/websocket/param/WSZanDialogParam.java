package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 点踩后提交原因
 */
public class WSZanDialogParam extends BaseMsgParam {
    public String laudoptions; // 选择的原因
    public String laudcontent; // 填写的内容
    public String dialogeID;
}
