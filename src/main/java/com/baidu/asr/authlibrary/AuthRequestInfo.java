package com.baidu.asr.authlibrary;

import java.util.Map;

/**
 * 鉴权请求中需要的消息
 */
public class AuthRequestInfo {

    /**
     * 请求头
     */
    public Map<String, String> headers;
    /**
     * 请求参数
     */
    public Map<String, String> params;
    /**
     * 请求内容
     */
    public String body;
}
