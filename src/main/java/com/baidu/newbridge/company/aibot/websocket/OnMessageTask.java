/*
 * Runnable that carries one text frame from the socket thread to the main-thread handler, where
 * run passes it to the listener's dispatchMessage for parsing and notification.
 */
package com.baidu.newbridge.company.aibot.websocket;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class OnMessageTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String message;
    public final WebSocketManger$3 listener;

    public OnMessageTask(WebSocketManger$3 webSocketManger$3, String str) {
        this.listener = webSocketManger$3;
        this.message = str;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // When $ic is set and returns a non-null result, the dispatch is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            WebSocketManger$3.dispatchMessage(this.listener, this.message);
        }
    }
}
