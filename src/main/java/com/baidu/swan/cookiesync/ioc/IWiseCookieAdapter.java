package com.baidu.swan.cookiesync.ioc;

import java.util.List;

/**
 * Per-URL cookie access; storeCookie takes several cookie strings for one URL.
 */
public interface IWiseCookieAdapter {

    /**
     * 获取指定 url 的 cookie
     */
    String getCookie(String url);

    /**
     * 保存指定 url 的 cookie
     */
    void storeCookie(String url, List<String> cookies);

}
