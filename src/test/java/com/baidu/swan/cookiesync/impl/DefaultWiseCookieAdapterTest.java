package com.baidu.swan.cookiesync.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DefaultWiseCookieAdapterTest {

    @Test
    public void storedCookiesAreReadBack() {
        DefaultWiseCookieAdapter adapter = new DefaultWiseCookieAdapter();
        assertEquals("", adapter.getCookie("http://127.0.0.1/"));

        adapter.storeCookie("http://127.0.0.1/", Arrays.asList("BAIDUID=abc", "SID=1"));

        String cookie = adapter.getCookie("http://127.0.0.1/");
        assertTrue(cookie, cookie.contains("BAIDUID=abc"));
        assertTrue(cookie, cookie.contains("SID=1"));
    }
}
