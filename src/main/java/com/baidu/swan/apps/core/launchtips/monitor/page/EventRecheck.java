/*
 * Event subtype that can also carry a Bitmap, with static factories for the two event kinds that
 * fill in the code, the delay and the payload.
 */
package com.baidu.swan.apps.core.launchtips.monitor.page;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EventRecheck extends Event {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only by createParseEvent; it stays null in recheck events.
     */
    public Bitmap capture;

    public EventRecheck() {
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

    /**
     * Builds a parse event (what 2) with no delay that carries the captured bitmap; the hook is
     * called with a null target because the method is static.
     */
    public static EventRecheck createParseEvent(String webViewId, Bitmap capture) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65537, null, webViewId, capture)) != null) {
            return (EventRecheck) result.objValue;
        }
        EventRecheck e = new EventRecheck();
        e.what = 2;
        e.webViewId = webViewId;
        e.delayMills = 0L;
        e.capture = capture;
        return e;
    }

    /**
     * Builds a capture event (what 1) with no bitmap; with a delayMills of 500, for example, the
     * dispatcher delivers it about 500 ms after dispatch.
     */
    public static EventRecheck createRecheckEvent(String webViewId, long delayMills) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLJ(65538, null, webViewId, delayMills)) != null) {
            return (EventRecheck) result.objValue;
        }
        EventRecheck e = new EventRecheck();
        e.what = 1;
        e.webViewId = webViewId;
        e.delayMills = delayMills;
        return e;
    }
}
