/*
 * Abstract subclass of rx.c whose subclasses implement attach, which takes a ValueAction over a
 * Subscription. asObservable wraps this instance in a DeferredOnSubscribe and creates a new rx.c
 * from it.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public abstract class DeferredObservable<T> extends rx.c<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DeferredObservable(rx.c.a_2<T> onSubscribe) {
        super(onSubscribe);
    }

    public abstract void attach(ValueAction<? super Subscription> valueAction);

    public rx.c<T> asObservable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (rx.c<T>) result.objValue;
            }
        }
        // Each call builds a new wrapper around this same instance.
        return rx.c.create(new DeferredOnSubscribe(this));
    }
}
