/*
 * Stand-in for the search-box web-socket SDK; no socket is opened.
 */
package com.baidu.searchbox.websocket;

import java.util.Map;
import java.nio.ByteBuffer;
import org.json.JSONObject;

public interface IWebSocketListener {
    void onOpen(Map<String, String> headers);

    void onMessage(ByteBuffer data);

    void onMessage(String message);

    void onClose(JSONObject closeInfo);

    void onError(Throwable t, JSONObject failureInfo);
}
