/*
 * Stand-in for the search-box HTTP SDK.
 */
package com.baidu.searchbox.http.cookie;

import java.util.List;

/**
 * A cookie store by domain.
 */
public interface CookieManager {
    String getCookie(String domain);

    void storeCookie(String domain, List<String> cookies);
}
