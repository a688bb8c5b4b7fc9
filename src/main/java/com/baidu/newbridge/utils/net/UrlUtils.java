package com.baidu.newbridge.utils.net;

/**
 * 地址工具
 */
public class UrlUtils {

    /**
     * 参数拼成查询串接在 url 后（与 GET 请求发出的地址一致），例：getUrl(param, "") -> "?pid=1"
     */
    public static String getUrl(Object param, String url) {
        return com.baidu.crm.okhttp.utils.UrlUtils.getUrl(param, url);
    }

    /**
     * 去掉查询串和锚点，"//x/company_detail_123?from=a" -> "//x/company_detail_123"
     */
    public static String parseUrl(String url) {
        return com.baidu.crm.okhttp.utils.UrlUtils.parserUrlPath(url);
    }
}
