package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 带说明的留电话
 */
public class WSPhoneParam2 extends BaseMsgParam {
    public String question;
    public String phone;
    public String name;
    public boolean allowDistribute; // 是否允许分发
    public int source; // 来源类型
}
