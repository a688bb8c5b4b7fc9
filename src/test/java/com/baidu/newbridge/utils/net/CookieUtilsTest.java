package com.baidu.newbridge.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.commonkit.httprequester.pub.RequestCookieManager;
import com.baidu.newbridge.net.BridgeGatewayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The login cookie written for the WebView is the one API requests carry, and logout removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieUtilsTest {

    @Test
    public void bdussCookieIsSharedWithRequestsUntilCleaned() {
        CookieUtils.modifyCookie("BDUSS", "abc", true);
        assertEquals("abc", CookieUtils.getCookie("BDUSS"));

        HttpUrl api = HttpUrl.get(BridgeGatewayApi.getB2BHost() + "/appcompdata/headInfoV2Ajax");
        List<Cookie> sent = RequestCookieManager.getInstance().loadForRequest(api);
        boolean found = false;
        for (Cookie cookie : sent) {
            found |= cookie.name().equals("BDUSS") && cookie.value().equals("abc");
        }
        assertTrue(found);

        CookieUtils.cleanBDUSSCookie();
        assertNull(CookieUtils.getCookie("BDUSS"));
    }
}
