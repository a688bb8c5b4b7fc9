/*
 * Subscription entry point that wraps each incoming subscriber in a SafeSubscriber and calls add()
 * on the subscriber with that wrapper. It then passes the wrapper, not the raw subscriber, to the
 * stored source's call().
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SourceOnSubscribe<T> implements rx.c.a_2<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public rx.e.d<T> source;

    public SourceOnSubscribe(rx.e.d<T> source) {
        // The source is handed to the interceptor in initArgs. If the interceptor takes over, the
        // field assignment below is skipped and source holds whatever the interceptor's body sets.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = source;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, subscriber) == null)) {
            return;
        }
        // The source only ever sees the wrapper, so every event it emits passes through
        // SafeSubscriber before reaching the caller's subscriber.
        SafeSubscriber safeSubscriber = new SafeSubscriber(subscriber);
        subscriber.add(safeSubscriber);
        this.source.call(safeSubscriber);
    }
}
