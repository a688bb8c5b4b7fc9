/*
 * Handler bound to the looper it is given. WebSocketManger builds it on the main looper, and the
 * socket listener posts its close, failure, message and reconnect tasks through it, so
 * OnWSListener callbacks run on that thread. Delayed retries from retryConnect also run through
 * it.
 */
package com.baidu.newbridge.company.aibot.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WebSocketManger$1 extends Handler {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public final WebSocketManger manager;

    @Override
    @RequiresApi(api = 27)
    public void handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, message);
        }
    }

    public WebSocketManger$1(WebSocketManger webSocketManger, Looper looper) {
        // The looper chosen here decides the thread of every posted task, and destroy clears all
        // pending ones through this same handler.
        super(looper);
        this.manager = webSocketManger;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{webSocketManger, looper};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
