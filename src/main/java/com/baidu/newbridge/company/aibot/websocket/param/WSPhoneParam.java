package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 留下电话与称呼
 */
public class WSPhoneParam extends BaseMsgParam {
    public String phone;
    public String name;
    public boolean allowDistribute; // 是否允许分发
    public boolean forceOnScreen; // 是否弹出推送提示
}
