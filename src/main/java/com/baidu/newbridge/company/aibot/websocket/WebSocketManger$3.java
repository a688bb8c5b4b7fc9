/*
 * Socket listener that carries connection events and text frames from the socket thread to the
 * manager's main-thread handler and on to OnWSListener. Each event first updates the manager's
 * shared webSocket field: closing, closed and failure clear it, and a 101 open sets it. Text
 * frames go through OnMessageTask to handleTextMessage, which stores status and errMsg in the
 * manager before notifying. On open, the manager's isRetry flag decides between sending start
 * parameters and reporting a reconnect.
 */
package com.baidu.newbridge.company.aibot.websocket;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

public class WebSocketManger$3 extends WebSocketListener {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public final WebSocketManger manager;

    private void notifyConnectClose() {
        if (WebSocketManger.getWsListener(this.manager) != null) {
            WebSocketManger.getWsListener(this.manager).onConnectClose();
        }
    }

    /**
     * Passes the manager's current errMsg and zhuDongTuiChu, so a failure after destroy(true)
     * reports true unless a later startConnect or retryConnect has reset it.
     */
    private void notifyConnectFail() {
        if (WebSocketManger.getWsListener(this.manager) != null) {
            WebSocketManger.getWsListener(this.manager).onConnectFail(WebSocketManger.getErrMsg(this.manager), WebSocketManger.isZhuDongTuiChu(this.manager));
        }
    }

    /**
     * The static dispatch methods let tasks posted to the handler reach the private notify and
     * parse methods, and each one only forwards to the instance.
     */
    public static void dispatchConnectClose(WebSocketManger$3 webSocketManger$3) {
        webSocketManger$3.notifyConnectClose();
    }

    public static void dispatchReConnect(WebSocketManger$3 webSocketManger$3) {
        webSocketManger$3.notifyReConnect();
    }

    public static void dispatchConnectFail(WebSocketManger$3 webSocketManger$3) {
        webSocketManger$3.notifyConnectFail();
    }

    public static void dispatchMessage(WebSocketManger$3 webSocketManger$3, String str) {
        webSocketManger$3.handleTextMessage(str);
    }

    public static void dispatchOpenFail(WebSocketManger$3 webSocketManger$3) {
        webSocketManger$3.notifyOpenFail();
    }

    /**
     * Clearing isRetry here makes the next successful open count as a fresh start again, so it
     * sends the start parameters.
     */
    private void notifyReConnect() {
        if (WebSocketManger.getWsListener(this.manager) != null) {
            WebSocketManger.getWsListener(this.manager).onReConnect();
        }
        WebSocketManger.setIsRetry(this.manager, false);
    }

    /**
     * Reports a failure with a null message and false, unlike notifyConnectFail, which passes the
     * manager's state.
     */
    private void notifyOpenFail() {
        if (WebSocketManger.getWsListener(this.manager) != null) {
            WebSocketManger.getWsListener(this.manager).onConnectFail(null, false);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048576, this, webSocket, i, str) == null) {
            super.onClosed(webSocket, i, str);
            WebSocketManger webSocketManger = this.manager;
            // The field is cleared before the close task is posted, so isConnect already reads
            // false when listeners hear of the close.
            WebSocketManger.setWebSocket(webSocketManger, null);
            WebSocketManger.getFaceHandle(webSocketManger).post(new CloseTask(this));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048577, this, webSocket, i, str) == null) {
            super.onClosing(webSocket, i, str);
            // Only clears the field, and no listener callback is posted for the closing phase.
            WebSocketManger.setWebSocket(this.manager, null);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable th, Response response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, webSocket, th, response) == null) {
            super.onFailure(webSocket, th, response);
            WebSocketManger webSocketManger = this.manager;
            WebSocketManger.setWebSocket(webSocketManger, null);
            if (WebSocketManger.getFaceHandle(webSocketManger) != null) {
                WebSocketManger.getFaceHandle(this.manager).post(new FailTask(this));
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, webSocket, str) == null) {
            super.onMessage(webSocket, str);
            // Runs on the socket thread, and posting moves the text to the main thread where
            // handleTextMessage runs.
            WebSocketManger.getFaceHandle(this.manager).post(new OnMessageTask(this, str));
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048581, this, webSocket, response) == null) {
            super.onOpen(webSocket, response);
            // 101 is the HTTP Switching Protocols code for a completed upgrade, and any other code
            // posts OpenFailTask without storing the socket.
            if (response.code() == 101) {
                WebSocketManger.setWebSocket(this.manager, webSocket);
                // On a first connect, sendMessage finds the socket just stored and sends the start
                // parameters built with z true as JSON. On a retry, the reconnect is reported
                // instead.
                if (!WebSocketManger.getIsRetry(this.manager)) {
                    WebSocketManger webSocketManger = this.manager;
                    webSocketManger.sendMessage(WebSocketManger.startParamOf(webSocketManger, true));
                    return;
                }
                WebSocketManger.getFaceHandle(this.manager).post(new ReConnectTask(this));
                return;
            }
            WebSocketManger.getFaceHandle(this.manager).post(new OpenFailTask(this));
        }
    }

    public WebSocketManger$3(WebSocketManger webSocketManger) {
        this.manager = webSocketManger;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{webSocketManger};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString byteString) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, webSocket, byteString) == null) {
            super.onMessage(webSocket, byteString);
        }
    }

    /**
     * Handles a reply of the form status, msg, data. Status 0 with a parsed model goes to
     * onMessage, a nonzero status goes to onMessageFail with the data object, and status 0 without
     * a model goes to onMessageFail with -1.
     */
    private void handleTextMessage(String str) {
        WSResultModel wSResultModel = null;
        WebSocketManger.setErrMsg(this.manager, null);
        int i = 0;
        JSONObject jSONObject = null;
        // On malformed JSON, i stays 0 and wSResultModel stays null. For example, input "abc"
        // leads to onMessageFail(-1, ..., null) with errMsg left null.
        try {
            JSONObject jSONObject2 = new JSONObject(str);
            i = jSONObject2.optInt("status");
            jSONObject2.optString("msg");
            jSONObject = jSONObject2.optJSONObject("data");
            if (i == 0) {
                wSResultModel = (WSResultModel) GsonUtils.fromJson(str, WSResultModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status is stored before branching so retryConnect sees it later, and statuses such
        // as 99 or 12 make it refuse further retries.
        WebSocketManger.setStatus(this.manager, i);
        if (WebSocketManger.getStatus(this.manager) != 0) {
            // Status 99 also drops the socket reference, so isConnect reads false and sendMessage
            // returns false afterwards.
            if (WebSocketManger.getStatus(this.manager) == 99) {
                WebSocketManger.setWebSocket(this.manager, null);
            }
            // errMsg gets the same fixed text sent to onMessageFail, and notifyConnectFail later
            // passes it on.
            WebSocketManger.setErrMsg(this.manager, "\u670d\u52a1\u5f02\u5e38");
            if (WebSocketManger.getWsListener(this.manager) != null) {
                WebSocketManger.getWsListener(this.manager).onMessageFail(WebSocketManger.getStatus(this.manager), "\u670d\u52a1\u5f02\u5e38", jSONObject);
            }
        } else if (wSResultModel == null) {
            if (WebSocketManger.getWsListener(this.manager) != null) {
                WebSocketManger.getWsListener(this.manager).onMessageFail(-1, "\u670d\u52a1\u5f02\u5e38", null);
            }
        } else if (WebSocketManger.getWsListener(this.manager) != null) {
            WebSocketManger.getWsListener(this.manager).onMessage((WSResultData) wSResultModel.getData());
        }
    }
}
