package com.baidu.newbridge.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.baidu.crm.utils.app.ResourcesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperGatewayTest {

    @After
    public void tearDown() {
        BridgeGatewayApi.QA_HEAD_MAP.clear();
        ApiHelperGateway.cleanPassToken();
    }

    @Test
    public void passTokenFromTheVerifyPageIsKeptUntilCleaned() {
        ApiHelperGateway.putPassToken("https://pass.example/v?p_sign=s1&p_signature=s2&p_timestamp=99&p_tk=t&x=1");
        Map<String, String> token = ApiHelperGateway.getPassTokenMap();
        assertEquals(4, token.size());
        assertEquals("t", token.get("p_tk"));
        assertFalse(token.containsKey("x"));
        ApiHelperGateway.cleanPassToken();
        assertNull(ApiHelperGateway.getPassTokenMap());

        ApiHelperGateway.putPassToken("https://pass.example/v?x=1");
        assertNull(ApiHelperGateway.getPassTokenMap());
    }

    @Test
    public void headersCarryTheContentTypeAndTheQaHeadersOfTheCurrentHost() {
        ResourcesManager.init(RuntimeEnvironment.getApplication());
        Map<String, String> qa = new HashMap<>();
        qa.put("X-Env", "qa1");
        BridgeGatewayApi.QA_HEAD_MAP.put(BridgeGatewayApi.getB2BHost(), qa);
        Map<String, String> headers = ApiHelperGateway.getHeaders("application/x-www-form-urlencoded");
        assertEquals("application/x-www-form-urlencoded", headers.get("Content-Type"));
        assertEquals("qa1", headers.get("X-Env"));
        BridgeGatewayApi.QA_HEAD_MAP.clear();
        assertFalse(ApiHelperGateway.getHeaders("application/json;charset=utf-8").containsKey("X-Env"));
    }
}
