package com.baidu.crm.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.okhttp.callback.RequestCallback;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.interceptor.CallBackInterceptor;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Requests through the request core (BaseAppRequest -> OkHttpRequestManager -> interceptor chain)
 * to the local stand-in server, with hosts taken from BridgeGatewayApi under its host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRequestTest {

    /** GET: fields become the query string. */
    public static class HotWordParam extends GetParams {
    }

    public static class PersonSearchParam extends GetParams {
        public String q;
    }

    /** POST form body. */
    public static class CompanyParam {
        public String pid;
    }

    /** POST JSON body. */
    public static class ConfigParam {
        public String configKey;
    }

    public static class UnknownPathParam {
    }

    /** POST form body with an integer field. */
    public static class PageParam {
        public int pageNum;
    }

    public static class WordModel {
        public String word;
        public String url;
    }

    public static class CompanyModel {
        public String pid;
        public String entName;
        public String legalPerson;
        public int compNum;
    }

    public static class PersonResult {
        public String queryStr;
        public PersonHead personhead;
    }

    public static class PersonHead {
        public int total;
        public List<Person> list;
    }

    public static class Person {
        public String personName;
        public String entName;
    }

    /**
     * The smallest BaseAppRequest subclass: one protocol table, the form content type for gateway
     * paths as AppRequest.buildConfig sets it, JSON for the config path.
     */
    public static class TestRequest extends BaseAppRequest {

        static void register() {
            String host = BridgeGatewayApi.getB2BHost();
            addProtocol("搜索", HotWordParam.class, url(host, "/m/popularSearcheAjax"),
                    new TypeToken<List<WordModel>>() {
                    }.getType());
            addProtocol("搜索", PersonSearchParam.class, url(host, "/app/getHeadBrandAndPersonAjax"), PersonResult.class);
            addProtocol("公司详情", CompanyParam.class, url(host, "/appcompdata/headInfoV2Ajax"), CompanyModel.class);
            addProtocol("配置", ConfigParam.class,
                    url(BridgeGatewayApi.getUrlHost() + BridgeGatewayApi.getGenericPath(), "/public/config/get"), Object.class);
            addProtocol("公司详情", UnknownPathParam.class, url(host, "/no/such/path"), Object.class);
            addProtocol("搜索", PageParam.class, url(host, "/m/popularSearcheAjax"), Object.class);
        }

        static UrlModel url(String host, String path) {
            UrlModel model = new UrlModel();
            model.host = host;
            model.path = path;
            model.url = host + path;
            return model;
        }

        TestRequest() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public OkHttpRequest buildRequest(Object param, RequestConfig config, final NetworkRequestCallBack back) {
            ProtocolModel model = protocols.get(param.getClass());
            if (model == null) {
                return null;
            }
            if (config == null) {
                config = new RequestConfig();
            }
            config.setShowToast(false);
            config.addHeader("Content-Type", param instanceof ConfigParam
                    ? "application/json;charset=utf-8" : "application/x-www-form-urlencoded");
            model.setParam(param);
            OkHttpRequest request = new OkHttpRequest(config, netWorkTag);
            request.setProtocolModel(model);
            request.setCallback(new RequestCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    back.onSuccess(data);
                }

                @Override
                public void onFail(int code, String error) {
                    back.onFail(code, error);
                    back.onFail(error);
                }

                @Override
                public void onLocalSuccess(Object data) {
                    back.onLocalSuccess(data);
                }
            });
            return request;
        }

        @Override
        public void executeRequest(List<? extends OkHttpRequest> requests, boolean flag, GroupCallback callback) {
            OkHttpRequestManager.Companion.getInstance().executeRequest(requests, flag, callback);
        }
    }

    /** Records the callback. */
    static class Result<T> extends NetworkRequestCallBack<T> {
        boolean done;
        T data;
        T local;
        Integer code;
        String msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onLocalSuccess(T data) {
            local = data;
        }
    }

    @Before
    public void setUp() throws Exception {
        SharedStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        SystemManager.init(app);
        OkHttpRequestManager.Companion.getInstance().build(app);
        TestRequest.register();
    }

    private static <T> Result<T> send(Object param) throws InterruptedException {
        return send(param, null);
    }

    private static <T> Result<T> send(Object param, RequestConfig config) throws InterruptedException {
        Result<T> result = new Result<>();
        new TestRequest().executeRequest(param, config, result);
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback", result.done);
        return result;
    }

    @Test
    public void getRequestIsParsedIntoTheRegisteredListType() throws Exception {
        Result<List<WordModel>> result = send(new HotWordParam());
        assertNull(result.code);
        assertEquals(4, result.data.size());
        assertEquals("星河数据", result.data.get(0).word);
    }

    @Test
    public void getQueryCarriesTheSearchWords() throws Exception {
        PersonSearchParam param = new PersonSearchParam();
        param.q = "林";
        Result<PersonResult> result = send(param);
        assertEquals("林", result.data.queryStr);
        assertEquals(2, result.data.personhead.total);
        assertEquals("林远", result.data.personhead.list.get(0).personName);
    }

    @Test
    public void formPostLooksUpTheCompanySent() throws Exception {
        CompanyParam param = new CompanyParam();
        param.pid = "29566301284471";
        Result<CompanyModel> result = send(param);
        assertEquals("星河物流有限公司", result.data.entName);
        assertEquals(2, result.data.compNum);
    }

    @Test
    public void jsonPostReachesTheGenericHost() throws Exception {
        ConfigParam param = new ConfigParam();
        param.configKey = "appHotSearchConfig";
        Result<Object> result = send(param);
        assertNull(result.code);
        assertTrue(result.data.toString().contains("查企业，看热搜"));
    }

    @Test
    public void cachedAnswerIsDeliveredLocallyBeforeTheNextNetworkAnswer() throws Exception {
        CompanyParam param = new CompanyParam();
        param.pid = "31045662917203";
        RequestConfig first = new RequestConfig();
        first.setUseCache(true);
        Result<CompanyModel> fresh = send(param, first);
        assertNull(fresh.local);

        RequestConfig second = new RequestConfig();
        second.setUseCache(true);
        Result<CompanyModel> again = send(param, second);
        assertEquals("青禾农业发展股份有限公司", again.local.entName);
        assertEquals("青禾农业发展股份有限公司", again.data.entName);
    }

    @Test
    public void serverErrorCodeAndMessageReachOnFail() throws Exception {
        CompanyParam param = new CompanyParam();
        param.pid = "404404";
        Result<CompanyModel> result = send(param);
        assertEquals(Integer.valueOf(1), result.code);
        assertEquals("企业不存在", result.msg);
        assertNull(result.data);
    }

    @Test
    public void httpStatusOtherThan200FailsWithThatStatus() throws Exception {
        Result<Object> result = send(new UnknownPathParam());
        assertEquals(Integer.valueOf(404), result.code);
    }

    /** Records a group callback. */
    static class GroupResult extends GroupCallback {
        boolean done;
        Map<Class, Object> result;
        Integer code;

        @Override
        public void onCompletion(Map<Class, Object> result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailed(int code, String error) {
            this.code = code;
            done = true;
        }
    }

    private static GroupResult sendGroup(boolean ignoreFailed, Object... params) throws InterruptedException {
        TestRequest request = new TestRequest();
        OkHttpRequest[] requests = new OkHttpRequest[params.length];
        for (int i = 0; i < params.length; i++) {
            requests[i] = request.buildRequest(params[i], null, new Result<Object>());
        }
        GroupResult result = new GroupResult();
        request.executeRequest(Arrays.asList(requests), ignoreFailed, result);
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no group callback", result.done);
        return result;
    }

    @Test
    public void groupResultsAreKeyedByParamClassAndOneFailureFailsTheGroup() throws Exception {
        CompanyParam company = new CompanyParam();
        company.pid = "28783255028393";
        GroupResult all = sendGroup(false, new HotWordParam(), company);
        assertEquals(2, all.result.size());
        assertEquals("星河数据科技有限公司", ((CompanyModel) all.result.get(CompanyParam.class)).entName);

        CompanyParam unknown = new CompanyParam();
        unknown.pid = "404404";
        GroupResult failed = sendGroup(false, new HotWordParam(), unknown);
        assertEquals(Integer.valueOf(-1), failed.code);
    }

    @Test
    public void networkFailureIsReportedAsNetworkError() throws Exception {
        // the protocol table pointed at a port of this machine where nothing listens
        String host = System.getProperty(BridgeGatewayApi.HOST_PROPERTY);
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(BridgeGatewayApi.HOST_PROPERTY, "http://127.0.0.1:" + closed);
        Result<List<WordModel>> result;
        try {
            TestRequest.register();
            result = send(new HotWordParam());
        } finally {
            System.setProperty(BridgeGatewayApi.HOST_PROPERTY, host);
            TestRequest.register();
        }
        // a refused connection with the network up is a service error (no network would be 4000)
        assertEquals(Integer.valueOf(OkHttpRequestManager.STATUS_CODE_ERROR), result.code);
        assertEquals(OkHttpRequestManager.SERVICE_ERROR, result.msg);
        assertNull(result.data);
    }

    /**
     * A local server that records the body of each request it reads and answers it with the given
     * JSON, or never answers when that is null.
     */
    static class RecordingServer implements AutoCloseable {
        final ServerSocket socket = new ServerSocket(0);
        final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

        RecordingServer(String answer) throws java.io.IOException {
            Thread thread = new Thread(() -> {
                try {
                    while (true) {
                        Socket client = socket.accept();
                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                        int length = 0;
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                            if (line.toLowerCase().startsWith("content-length:")) {
                                length = Integer.parseInt(line.substring(15).trim());
                            }
                        }
                        char[] body = new char[length];
                        for (int read = 0; read < length; ) {
                            read += in.read(body, read, length - read);
                        }
                        bodies.add(new String(body));
                        if (answer != null) {
                            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                            client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n"
                                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                                    .getBytes(StandardCharsets.UTF_8));
                            client.getOutputStream().write(bytes);
                            client.close();
                        }
                    }
                } catch (Exception closed) {
                    // the socket was closed at the end of the test
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        /** Sends param through the app's request path to this server instead of the stand-in. */
        <T> Result<T> send(Object param, RequestConfig config) throws InterruptedException {
            String host = System.getProperty(BridgeGatewayApi.HOST_PROPERTY);
            System.setProperty(BridgeGatewayApi.HOST_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
            try {
                TestRequest.register();
                return StandInRequestTest.send(param, config);
            } finally {
                System.setProperty(BridgeGatewayApi.HOST_PROPERTY, host);
                TestRequest.register();
            }
        }

        @Override
        public void close() throws java.io.IOException {
            socket.close();
        }
    }

    @Test
    public void timedOutPostFailsOnceAndIsNotSentAgain() throws Exception {
        try (RecordingServer server = new RecordingServer(null)) {
            CompanyParam param = new CompanyParam();
            param.pid = "29566301284471";
            RequestConfig config = new RequestConfig();
            config.setTimeOut(500);
            Result<CompanyModel> result = server.send(param, config);
            assertNull(result.data);
            assertTrue(result.code != null);
            assertEquals(Arrays.asList("pid=29566301284471"), server.bodies);
        }
    }

    /** A request held under its preKey for repeat interception, as RequestInterceptor records it. */
    private static OKHttpConfig merged(String preKey, Result<Object> back) {
        RequestConfig config = new RequestConfig();
        config.setInterceptRepeatRequest(true);
        OKHttpConfig merged = new OKHttpConfig();
        merged.setHttpRequest(new TestRequest().buildRequest(new HotWordParam(), config, back));
        merged.setPreKey(preKey);
        OkHttpRequestManager.Companion.getRepeatRequestMap().put(preKey, new ArrayList<>(Collections.singletonList(merged)));
        return merged;
    }

    @Test
    public void cancellingOneInterceptedRequestStillAnswersAnotherInFlight() {
        OKHttpConfig cancelled = merged("/m/popularSearcheAjax?a", new Result<>());
        Result<Object> other = new Result<>();
        OKHttpConfig inFlight = merged("/m/popularSearcheAjax?b", other);
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1/").build());
        call.cancel();
        cancelled.getHttpRequest().setCall(call);
        CallBackInterceptor interceptor = new CallBackInterceptor();
        interceptor.setProData(cancelled);
        interceptor.doProcedure(null);

        inFlight.setResult("ok");
        interceptor.setProData(inFlight);
        interceptor.doProcedure(null);
        assertEquals("ok", other.data);
    }

    @Test
    public void interceptedSseGroupStillGetsTheCloseAfterAnEvent() {
        Result<Object> back = new Result<>();
        OKHttpConfig sse = merged("/m/popularSearcheAjax?sse", back);
        sse.getRequestConfig().setSSE(true);
        CallBackInterceptor interceptor = new CallBackInterceptor();
        interceptor.setProData(sse);
        sse.setResult("event");
        interceptor.doProcedure(null);

        sse.sseClose = true;
        sse.setResult("closed");
        interceptor.doProcedure(null);
        assertEquals("closed", back.data);
    }

    @Test
    public void formPostSendsAnIntegerFieldAsAnInteger() throws Exception {
        try (RecordingServer server = new RecordingServer("{\"status\":0,\"msg\":\"\",\"data\":{}}")) {
            PageParam param = new PageParam();
            param.pageNum = 2;
            Result<Object> result = server.send(param, null);
            assertNull(result.code);
            assertEquals(Arrays.asList("pageNum=2"), server.bodies);
        }
    }
}
