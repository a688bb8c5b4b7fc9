/*
 * Wraps one OkHttp cookie. getCookie returns overrideCookie instead whenever that field is
 * non-null.
 */
package com.baidu.commonkit.httprequester.internal.cookies;

import okhttp3.Cookie;

public class SerializableOkHttpCookies {

    /**
     * transient keeps both cookies out of default Java serialization.
     */
    private final transient Cookie cookie;
    private transient Cookie overrideCookie;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (overrideCookie != null) {
            bestCookie = overrideCookie;
        }
        return bestCookie;
    }
}
