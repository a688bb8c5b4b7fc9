package com.baidu.newbridge.company.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The company header request through the app's own AppRequest subclass (CompanyRequest, its
 * protocol table and BridgeRequest) to the stand-in server: a known pid gets the parsed model, an
 * unknown one the server's error code.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRequestStandInTest {
    private static String host;

    /** Reads the request's protocol table. */
    static class Table extends CompanyRequest {
        Table() {
            super(RuntimeEnvironment.getApplication(), "");
        }

        static String url(Class<?> param) {
            return protocols.get(param).urlModel.url;
        }
    }

    static class Result extends NetworkRequestCallBack<CompanyInfoModel> {
        boolean done;
        CompanyInfoModel data;
        Integer code;

        @Override
        public void onSuccess(CompanyInfoModel data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            done = true;
        }
    }

    @BeforeClass
    public static void startStandIn() throws Exception {
        host = SharedStandIn.start().getBaseUrl();
    }

    @Before
    public void setUp() {
        OkHttpRequestManager.Companion.getInstance().build(RuntimeEnvironment.getApplication());
    }

    private Result send(String pid) throws InterruptedException {
        CompanyRequest request = new CompanyRequest(RuntimeEnvironment.getApplication(), pid);
        // The protocol table is filled once, when the class loads; only the stand-in may be called.
        assertTrue(Table.url(CompanyInfoParam.class).startsWith(host));
        Result result = new Result();
        CompanyInfoParam param = new CompanyInfoParam();
        param.pid = pid;
        request.executeRequest(param, false, result);
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback", result.done);
        return result;
    }

    @Test
    public void knownPidGetsTheParsedCompany() throws Exception {
        Result result = send("28783255028393");
        assertNull(result.code);
        assertEquals("星河数据科技有限公司", result.data.getEntName());
    }

    @Test
    public void unknownPidGetsTheServerErrorCode() throws Exception {
        Result result = send("1");
        assertEquals(Integer.valueOf(1), result.code);
    }
}
