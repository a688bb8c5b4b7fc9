/*
 * Plain data holder for a monitoring event: the message code, the web view it concerns and how
 * long dispatch should wait before delivering it.
 */
package com.baidu.swan.apps.core.launchtips.monitor.page;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Event {
    /**
     * These values are the msg.what codes that AbsEventHandler.handleMessage switches on.
     */
    public static final int EVENT_CAPTURE = 1;
    public static final int EVENT_PARSE = 2;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed to Handler.sendMessageDelayed by the dispatcher; 0 asks for delivery as soon as
     * possible.
     */
    public long delayMills;
    public String webViewId;
    /**
     * Defaults to 0, which AbsEventHandler ignores, until set to EVENT_CAPTURE or EVENT_PARSE.
     */
    public int what;

    public Event() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
