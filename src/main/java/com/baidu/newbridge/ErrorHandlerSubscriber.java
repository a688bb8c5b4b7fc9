/*
 * Subscriber that turns any error into a call to a stored no-argument callback, discarding the
 * Throwable itself. It can also be called as a one-argument function: invoke casts its argument to
 * Throwable, routes it through onError and returns KotlinUnit.INSTANCE.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ErrorHandlerSubscriber extends BaseSubscriber {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ErrorCallback errorCallback;

    public ErrorHandlerSubscriber(ErrorCallback errorCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = errorCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable e) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, e) == null) {
            // The Throwable is not passed on; the callback only learns that an error happened.
            errorCallback.call();
        }
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Throwable argument makes this cast throw ClassCastException before onError runs,
        // while a null argument passes through.
        onError((Throwable) p1);
        return KotlinUnit.INSTANCE;
    }
}
