/*
 * Implements ZeroArgAction with a call() that does nothing unless the static $ic interceptor takes
 * over. ActionSubscription keeps one instance as its EMPTY sentinel. There, identity with that
 * instance, not what call() does, marks a subscription as finished.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/* No-op ZeroArgAction. */
public final class NoOpAction implements ZeroArgAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoOpAction() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }
}
