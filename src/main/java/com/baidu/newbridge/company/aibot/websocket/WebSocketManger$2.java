/*
 * TypeToken subclass that captures the generic type Map<String, Object>, so setQifuParam can have
 * Gson parse a JSON string into that map type rather than a raw one.
 */
package com.baidu.newbridge.company.aibot.websocket;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class WebSocketManger$2 extends TypeToken<Map<String, Object>> {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public final WebSocketManger manager;

    public WebSocketManger$2(WebSocketManger webSocketManger) {
        this.manager = webSocketManger;
        Interceptable interceptable = $ic;
        // When $ic is set, it may run a replacement init body after the manager field is assigned,
        // as in the other constructors.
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
}
