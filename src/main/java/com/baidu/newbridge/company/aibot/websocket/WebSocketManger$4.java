/*
 * Runnable that retryConnect posts with a delay on the manager's handler. When it fires it calls
 * startConnect(true), so the retry count kept by retryConnect is not reset and the 10-attempt
 * limit holds.
 */
package com.baidu.newbridge.company.aibot.websocket;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WebSocketManger$4 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WebSocketManger manager;

    public WebSocketManger$4(WebSocketManger webSocketManger) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // startConnect returns at once if a socket is already set, so a retry firing after a
            // reconnect opens nothing new.
            this.manager.startConnect(true);
        }
    }
}
