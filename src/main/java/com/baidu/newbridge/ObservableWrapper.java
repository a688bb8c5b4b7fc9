/*
 * Presents a SerializedObservable as another SerializedObservable. Its subscribe action subscribes
 * directly to the source, while values pushed into the wrapper go through a SerializedSubscriber
 * built around that same source. hasObservers is answered by the source, and onNext, onError and
 * onCompleted go to the subscriber. Each call is first offered to $ic. The constructor runs its
 * interceptor check inside an argument to this(...), because that call must come first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ObservableWrapper<T, R> extends SerializedObservable<T, R> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Source that hasObservers queries; it is not assigned when the interceptor replaces the
     * constructor.
     */
    public SerializedObservable<T, R> actual;
    /**
     * Receives every forwarded event; it is built from the same source as actual.
     */
    public SerializedSubscriber<T> observer;

    public ObservableWrapper(SerializedObservable<T, R> serializedObservable) {
        this(serializedObservable, interceptInit(serializedObservable));
    }

    private ObservableWrapper(SerializedObservable<T, R> serializedObservable, InitContext context) {
        // When replaced, the subscribe action comes from callArgs[0] instead of a new
        // SerializedSubscribeAction.
        super(context != null ? (rx.c.a_2) context.callArgs[0] : new SerializedSubscribeAction(serializedObservable));
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
            return;
        }
        // Both fields are assigned only after super returns, so the superclass constructor runs
        // before they hold values.
        this.actual = serializedObservable;
        this.observer = new SerializedSubscriber<>(serializedObservable);
    }

    // Returns the context when the hotfix runtime replaces the constructor, otherwise null.
    private static InitContext interceptInit(Object serializedObservable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = serializedObservable;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        return null;
    }

    @Override
    public boolean hasObservers() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable == null ? null : interceptable.invokeV(1048576, this);
        return invokeV == null ? this.actual.hasObservers() : invokeV.booleanValue;
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.observer.onCompleted();
        }
    }

    @Override
    public void onError(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, th) == null) {
            // The Throwable is passed on as is, without wrapping.
            this.observer.onError(th);
        }
    }

    @Override
    public void onNext(T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, t) == null) {
            this.observer.onNext(t);
        }
    }
}
