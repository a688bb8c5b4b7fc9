package com.baidu.crm.okhttp.model;

/**
 * 请求地址：url = host + path
 */
public class UrlModel {

    public String host;

    public String path;

    /**
     * GET 请求拼参数时优先使用的基础路径（为空时用 path）
     */
    public String path1;

    public String url;

    /**
     * 网关类型，见 AppRequest.TYPE_*
     */
    public int type;

    public String getPath() {
        return path;
    }
}
