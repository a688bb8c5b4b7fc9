/*
 * Stand-in for the search-box web-socket SDK; no socket is opened.
 */
package com.baidu.searchbox.websocket;

public class WebSocketManager {
    public static final WebSocketManager INSTANCE = new WebSocketManager();

    /**
     * Opens a socket for the request; no socket is opened here, so the listener is told of the
     * failure and the task is closed.
     */
    public WebSocketTask connect(WebSocketRequest request, IWebSocketListener listener) {
        if (listener != null) {
            listener.onError(new java.io.IOException("web socket unavailable"), new org.json.JSONObject());
        }
        return new WebSocketTask();
    }
}
