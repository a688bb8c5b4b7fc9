/*
 * Holds one payload object; the constructor keeps only the Object argument, and the
 * org.greenrobot.eventbus.a_2 argument is passed on only to the $ic hook.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class EventMessage {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object payload;

    public EventMessage(org.greenrobot.eventbus.a_2 eventBus, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = eventBus;
            args[1] = obj;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets bit 1 of the context flag, it runs the constructor body itself,
            // and the early return leaves payload unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payload = obj;
    }
}
