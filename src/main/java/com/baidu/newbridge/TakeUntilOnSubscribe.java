/*
 * Delays subscribing to source until other signals. call subscribes a TakeUntilSubscriber to
 * other, and that subscriber, on other's first item or on its completion, subscribes source to the
 * downstream; an error from other is passed downstream instead. The serial subscription ties both
 * phases to the downstream subscriber.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TakeUntilOnSubscribe<T, U> implements rx.Observable.OnSubscribe<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.Observable<? extends T> source;

    public rx.Observable<U> other;

    public TakeUntilOnSubscribe(rx.Observable<? extends T> source, rx.Observable<U> other) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = source;
            args[1] = other;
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
        this.other = other;
    }

    @Override
    public void call(Subscriber<? super T> t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // serial is added to t before anything is subscribed, so whatever serial holds is tied
            // to t's subscription: first the boundary subscriber, then an empty one.
            final BoundarySerialSubscription serial = new BoundarySerialSubscription();
            t.add(serial);
            // The source later reaches t only through this wrapped subscriber.
            Subscriber<? super T> safe = SafeSubscriber3.wrap(t);
            TakeUntilSubscriber s = new TakeUntilSubscriber(this, safe, serial);
            serial.set(s);
            other.unsafeSubscribe(s);
        }
    }
}
