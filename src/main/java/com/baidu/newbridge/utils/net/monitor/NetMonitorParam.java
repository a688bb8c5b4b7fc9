package com.baidu.newbridge.utils.net.monitor;

/**
 * 请求失败上报的内容（也由 H5 的 logError 直接给出）
 */
public class NetMonitorParam {

    public String url;

    public String param;

    public String response;

    public int code;

    public int okhttpCode;

    public String errorMsg;

    public String appVersion;
}
