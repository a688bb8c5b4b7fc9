/*
 * Subscribe action that subscribes a given Subscriber to the stored SerializedObservable through
 * unsafeSubscribe. The untyped call(Object) override casts its argument and reuses the typed path,
 * so anything other than a Subscriber fails with a ClassCastException.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SerializedSubscribeAction implements rx.c.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned once in the constructor; every call subscribes to this same observable.
     */
    public final SerializedObservable source;

    public SerializedSubscribeAction(SerializedObservable serializedObservable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = serializedObservable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // The hotfix body takes over; the field keeps its default value.
                this.source = null;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.source = serializedObservable;
    }

    public void call(Subscriber subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscriber) == null) {
            // Skipped entirely when the interceptor returns a result for this call.
            this.source.unsafeSubscribe(subscriber);
        }
    }

    @Override
    public void call(Object o) {
        call((Subscriber) o);
    }
}
