package com.baidu.newbridge.company.aibot.websocket.param;

/**
 * 进入时请求欢迎语
 */
public class WSWelComeParam extends BaseMsgParam {
}
