/*
 * Stand-in for the network kernel's (TurboNet) engine: it opens no connection; a web socket request
 * reports an error to its callback and yields no socket.
 */
package com.baidu.turbonet.net;

import java.util.concurrent.Executor;

public class TurbonetEngine {
    public WebSocket createWebSocket(String url, String firstPartyForCookies, String headers,
                                     String[] subProtocols, WebSocket.Callback callback, Executor executor,
                                     int handshakeTimeout) {
        if (callback != null) {
            Runnable error = () -> callback.onError(null, "TurboNet is not available: " + url);
            if (executor != null) {
                executor.execute(error);
            } else {
                error.run();
            }
        }
        return null;
    }
}
