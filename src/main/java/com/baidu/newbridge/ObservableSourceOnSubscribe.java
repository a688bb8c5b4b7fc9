/*
 * Turns an rx Observable into an OnSubscribe that passes on only the source's last item. Each
 * subscription wraps the downstream Subscriber in a new LastValueSubscriber and subscribes it to
 * the stored source. That subscriber overwrites its inherited value field on every onNext, and on
 * onCompleted hands the last one to the base class's complete(value), or calls complete() when
 * nothing arrived. A shared EMPTY sentinel tells "no item yet" apart from a null item.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ObservableSourceOnSubscribe<T> implements rx.Observable.OnSubscribe<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.Observable<T> source;

    public static final class LastValueSubscriber<T> extends DeferredScalarSubscriber<T, T> {
        public static Interceptable $ic;
        // Marks that no value has arrived yet
        public static Object EMPTY;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-628491175, "Lcom/baidu/newbridge/bz1$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-628491175, "Lcom/baidu/newbridge/bz1$a;");
                            break init;
                        }
                    }
                }
                // A fresh Object is equal only to itself, so no real item, null included, can be
                // mistaken for the sentinel.
                EMPTY = new Object();
            }
        }

        public LastValueSubscriber(Subscriber<? super T> subscriber) {
            super(subscriber);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{subscriber};
                interceptable.invokeUnInit(65537, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                    return;
                }
            }
            // Starting at EMPTY rather than null lets a source that emits a single null item still
            // count as having produced a value.
            this.value = (T) EMPTY;
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                // Identity check against the sentinel: for a source emitting 1, 2, 3 the value is
                // 3 here and complete(3) is called; for an empty source it is still EMPTY and
                // complete() is called.
                if (this.value == EMPTY) {
                    complete();
                } else {
                    complete(this.value);
                }
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, t) == null) {
                // Each item replaces the previous one and nothing goes downstream yet, so only one
                // item is held however long the source runs.
                this.value = t;
            }
        }
    }

    public ObservableSourceOnSubscribe(rx.Observable<T> source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{source};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscriber) == null) {
            // A new subscriber is made per call, so repeated or concurrent subscriptions never
            // share a stored value.
            new LastValueSubscriber(subscriber).subscribeTo(this.source);
        }
    }
}
