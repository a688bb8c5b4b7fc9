/*
 * Stand-in for the mini-program (swan) engine's anti-replay token: the query parameters that mark
 * a request as fresh (the server's time and a one-off nonce).
 */
package com.baidu.swan.apps.config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The query parameters of one request.
 */
public final class DefaultAntiReplayToken {

    public final Map<String, String> queryMap = new HashMap<>();

    private DefaultAntiReplayToken() {
    }

    /**
     * A token stamped with the server's time, estimated as the device time minus
     * {@code serverTimeDelta} (ms).
     */
    public static DefaultAntiReplayToken create(long serverTimeDelta) {
        DefaultAntiReplayToken token = new DefaultAntiReplayToken();
        long serverSeconds = (System.currentTimeMillis() - serverTimeDelta) / 1000;
        token.queryMap.put("timestamp", String.valueOf(serverSeconds));
        token.queryMap.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        return token;
    }
}
