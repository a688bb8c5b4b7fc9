/*
 * Owns one OkHttp web socket to the agent stream endpoint and the state around it. The constructor
 * builds a main-looper handler and, through initWebSocket, a client and request with gateway
 * headers. startConnect opens the socket with a fresh WebSocketManger$3, which stores the live
 * socket and feeds status, errMsg and isRetry back through the static accessors. sendMessage
 * writes while a socket is set, retryConnect schedules delayed reconnects up to 10 times, and
 * destroy closes the socket and drops posted tasks. The sid, source and qifu setters should run
 * before startConnect, since the start message is built on open.
 */
package com.baidu.newbridge.company.aibot.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.HttpsUtils;
import com.baidu.commonkit.httprequester.pub.RequestCookieManager;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.aibot.websocket.param.BaseMsgParam;
import com.baidu.newbridge.company.aibot.websocket.param.WSStartParam;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManger {

    public static final String TAG = "WebSocketManger";
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Last error text, cleared on every reply and set on a nonzero status, then reported through
     * onConnectFail.
     */
    public String errMsg;
    public Handler faceHandle;
    /**
     * Set by retryConnect and cleared only in notifyReConnect. While true, a successful open
     * reports a reconnect instead of sending start parameters.
     */
    public boolean isRetry;
    public OkHttpClient okHttpClient;
    /**
     * Attempts made since the last startConnect(false), capped at 10 by retryConnect.
     */
    public int retryCount;
    public Request request;
    /**
     * Status of the last reply as parsed by the listener, and several values stop retryConnect.
     */
    public int status;
    public OnWSListener wsListener;
    public WSStartParam wsStartParam;
    /**
     * Set by destroy and passed to onConnectFail, while startConnect and retryConnect reset it to
     * false.
     */
    public boolean zhuDongTuiChu;

    /**
     * Applied to the start parameters only when greater than 0, so 0 leaves whatever the param
     * already holds.
     */
    public int firstSource;

    public int entry;
    public static final String THIS_FILE = "WebSocketManger";
    /**
     * Volatile because the listener writes it on the socket thread while sendMessage and isConnect
     * read it elsewhere, and null means not connected.
     */
    public volatile WebSocket webSocket;
    public String pid;
    public String sid;
    public List<String> sidList;
    public String sessionId;
    public Map<String, Object> qifuParam;
    public String sessionTag;

    public WebSocketManger(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pid};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.retryCount = 0;
        this.isRetry = false;
        this.zhuDongTuiChu = false;
        // The handler must exist before any connect, since the listener posts every event through
        // it.
        this.faceHandle = new WebSocketManger$1(this, Looper.getMainLooper());
        this.pid = pid;
        // The client and request are built once here, and startConnect reuses them for every
        // attempt and retry.
        initWebSocket(BridgeGatewayApi.getB2BHost() + "/apps/aiAgentStream");
    }

    private long time(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // Returns a fixed 300 ms for any attempt number when $ic gives no result, so every retry
        // waits the same.
        return (interceptable == null || (invokeI = interceptable.invokeI(65553, this, i)) == null) ? 300L : invokeI.longValue;
    }

    private boolean closeConnect() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65540, this)) == null) {
            boolean closed = false;
            try {
                // close is called only while a socket is set. It returns false if a shutdown had
                // already begun, and a thrown exception also leaves the result false.
                if (isConnect()) {
                    closed = this.webSocket.close(1000, "webSocket goodBye");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return closed;
        }
        return invokeV.booleanValue;
    }

    public static WSStartParam startParamOf(WebSocketManger webSocketManger, boolean z) {
        return webSocketManger.getStartParam(z);
    }

    private WSStartParam getStartParam(boolean z) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeZ = interceptable.invokeZ(65545, this, z)) == null) {
            if (this.wsStartParam == null) {
                this.wsStartParam = new WSStartParam();
            }
            // The page URL and pid are refreshed on every call, including z false, so message
            // params always carry the current pid.
            this.wsStartParam.currentPageURL = "aiqicha://open.app/companyDetail?pid=" + this.pid + "&aibot=1";
            this.wsStartParam.pid = this.pid;
            // Only the start message (z true) gets source, entry, qifu params and the sid list. A
            // later false call returns the same object with those values left as they were set.
            if (z) {
                if (this.firstSource > 0) {
                    this.wsStartParam.setSource(this.firstSource);
                }
                if (this.entry > 0) {
                    this.wsStartParam.entry = this.entry;
                }
                if (this.qifuParam != null) {
                    this.wsStartParam.setQifuParam(this.qifuParam);
                }
                // The list always begins with the fixed "10147", then sid, then sidList. For
                // example, sid "a" and sidList [b, c] give [10147, a, b, c].
                ArrayList arrayList = new ArrayList();
                arrayList.add("10147");
                if (!TextUtils.isEmpty(this.sid)) {
                    arrayList.add(this.sid);
                }
                if (!ListUtil.isEmpty(this.sidList)) {
                    arrayList.addAll(this.sidList);
                }
                this.wsStartParam.setSid(arrayList);
                return this.wsStartParam;
            }
            return this.wsStartParam;
        }
        return (WSStartParam) invokeZ.objValue;
    }

    private WebSocketListener getWebSocketListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A new listener is made for every connect attempt.
        return (interceptable == null || (invokeV = interceptable.invokeV(65546, this)) == null) ? new WebSocketManger$3(this) : (WebSocketListener) invokeV.objValue;
    }

    private boolean isConnect() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65549, this)) == null) ? this.webSocket != null : invokeV.booleanValue;
    }

    private void log(String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65552, this, message) == null) {
            new StringBuilder().append(Thread.currentThread().getName()).append("---").append(message);
        }
    }

    /**
     * The flag is stored as zhuDongTuiChu and later passed to onConnectFail. Pending retries and
     * posted socket tasks are dropped, so none of them fire after this call.
     */
    public void destroy(boolean zhuDongTuiChu) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, zhuDongTuiChu) == null) {
            this.zhuDongTuiChu = zhuDongTuiChu;
            try {
                // webSocket is cleared here only when close started, and the listener also clears
                // it on closing and closed.
                if (closeConnect()) {
                    this.webSocket = null;
                }
                if (this.faceHandle != null) {
                    this.faceHandle.removeCallbacksAndMessages(null);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public WebSocket getWebSocket() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.webSocket : (WebSocket) invokeV.objValue;
    }

    public void initWebSocket(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, url) == null) {
            OkHttpClient.Builder retryOnConnectionFailure = new OkHttpClient.Builder().retryOnConnectionFailure(true);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // The 30 s ping lets OkHttp notice a dead peer and report it through onFailure, which
            // clears the socket.
            OkHttpClient.Builder connectTimeout = retryOnConnectionFailure.pingInterval(30L, timeUnit).readTimeout(30L, timeUnit).writeTimeout(30L, timeUnit).connectTimeout(30L, timeUnit);
            // Sharing the app's cookie jar sends the same cookies on the upgrade request as on
            // regular requests.
            connectTimeout.cookieJar(RequestCookieManager.getInstance());
            if (APP.isQa()) {
                connectTimeout.sslSocketFactory(HttpsUtils.getTrustedFactory(), HttpsUtils.getX509TrustManager());
                connectTimeout.hostnameVerifier(new HttpsUtils.TrustAllHostnameVerifier());
            }
            this.okHttpClient = connectTimeout.build();
            Map<String, String> headers = ApiHelperGateway.getHeaders();
            Request.Builder builder = new Request.Builder();
            // Gateway headers are read once here, so headers changed later are not seen by
            // retries, which reuse this request.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            builder.url(url);
            this.request = builder.build();
        }
    }

    public boolean isRetryConnectIng() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // True while fewer than 10 retries have been used, whether or not one is pending.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.retryCount < 10 : invokeV.booleanValue;
    }

    public boolean retryConnect() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) {
            this.zhuDongTuiChu = false;
            // Retries only while fewer than 10 have been made and the last status is not 1, 2, 7,
            // 12, 13, 14, 15, 16, 19, 22 or 99. For example, after 10 attempts or a status 99
            // reply it returns false and schedules nothing.
            if (this.retryCount < 10 && this.status != 12 && this.status != 7 && this.status != 13 && this.status != 99 && this.status != 14 && this.status != 15 && this.status != 16 && this.status != 2 && this.status != 1 && this.status != 19 && this.status != 22) {
                this.retryCount++;
                this.isRetry = true;
                // Each retry waits time(retryCount), 300 ms, then WebSocketManger$4 calls
                // startConnect(true), and isRetry makes the next open report a reconnect.
                this.faceHandle.postDelayed(new WebSocketManger$4(this), time(this.retryCount));
                return true;
            }
            return false;
        }
        return invokeV.booleanValue;
    }

    public boolean sendMessage(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048581, this, obj)) == null) {
            // Returns false without a socket, so nothing is queued while disconnected.
            if (!isConnect()) {
                return false;
            }
            // A BaseMsgParam gets the current page URL and pid from the start param before
            // serializing, which changes the passed object.
            if (obj instanceof BaseMsgParam) {
                WSStartParam startParam = getStartParam(false);
                BaseMsgParam baseMsgParam = (BaseMsgParam) obj;
                baseMsgParam.currentPageURL = startParam.currentPageURL;
                baseMsgParam.pid = startParam.pid;
            }
            // Strings are sent as they are, anything else becomes JSON through Gson, and the
            // boolean is OkHttp's enqueue result.
            if (obj instanceof String) {
                return this.webSocket.send(obj.toString());
            }
            return this.webSocket.send(GsonUtils.toJson(obj));
        }
        return invokeL.booleanValue;
    }

    public void setFirstSource(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, i) == null) {
            this.firstSource = i;
        }
    }

    public void setOnWsListener(OnWSListener onWSListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, onWSListener) == null) {
            this.wsListener = onWSListener;
        }
    }

    public void setQifuParam(String json) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, json) == null) {
            // The $2 token gives Gson the Map<String, Object> type, and the map is used only in
            // the start message.
            this.qifuParam = (Map) GsonUtils.fromJson(json, new WebSocketManger$2(this).getType());
        }
    }

    public void setSid(String sid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, sid) == null) {
            this.sid = sid;
        }
    }

    public void setSidList(List<String> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, list) == null) {
            this.sidList = list;
        }
    }

    public void setWsStartParam(WSStartParam wSStartParam) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, wSStartParam) == null) {
            this.wsStartParam = wSStartParam;
        }
    }

    /**
     * Does nothing when a socket is already open. With retry false the retry count is reset to 0.
     * Retries pass true, so the limit of 10 is kept across attempts.
     */
    public void startConnect(boolean retry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048589, this, retry) == null) {
            this.zhuDongTuiChu = false;
            if (isConnect()) {
                return;
            }
            if (!retry) {
                this.retryCount = 0;
            }
            // The connection is asynchronous. The returned socket is not kept here, and only
            // onOpen stores it after a 101 response.
            this.okHttpClient.newWebSocket(this.request, getWebSocketListener());
        }
    }

    /**
     * Sets both source and entry, and each reaches the start message only when greater than 0.
     */
    public void setFirstSource(int firstSource, int entry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048583, this, firstSource, entry) == null) {
            this.firstSource = firstSource;
            this.entry = entry;
        }
    }

    /**
     * These static accessors let WebSocketManger$3 read and write this manager's state, with no
     * checks or locking.
     */
    public static String getErrMsg(WebSocketManger webSocketManger) {
        return webSocketManger.errMsg;
    }

    public static Handler getFaceHandle(WebSocketManger webSocketManger) {
        return webSocketManger.faceHandle;
    }

    public static boolean getIsRetry(WebSocketManger webSocketManger) {
        return webSocketManger.isRetry;
    }

    public static int getStatus(WebSocketManger webSocketManger) {
        return webSocketManger.status;
    }

    public static OnWSListener getWsListener(WebSocketManger webSocketManger) {
        return webSocketManger.wsListener;
    }

    public static boolean isZhuDongTuiChu(WebSocketManger webSocketManger) {
        return webSocketManger.zhuDongTuiChu;
    }

    public static void setErrMsg(WebSocketManger webSocketManger, String errMsg) {
        webSocketManger.errMsg = errMsg;
    }

    public static void setIsRetry(WebSocketManger webSocketManger, boolean isRetry) {
        webSocketManger.isRetry = isRetry;
    }

    public static void setStatus(WebSocketManger webSocketManger, int status) {
        webSocketManger.status = status;
    }

    /**
     * Called from the socket thread by the listener, and the volatile field makes the change
     * visible to readers on other threads.
     */
    public static void setWebSocket(WebSocketManger webSocketManger, WebSocket webSocket) {
        webSocketManger.webSocket = webSocket;
    }
}
