/*
 * Subscriber that passes its subscriber and the unsubscribeOnTerminate flag to the superclass. It
 * also routes onNext, onError and onCompleted to its own delegate without filtering or reordering
 * them. Each event is first offered to the Titan hook and reaches the delegate only when the hook
 * is absent or returns null. The one-argument constructor sets the flag to true.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Subscriber that forwards all events to a {@link SerializedSubscriber} wrapping the given
 * subscriber.
 *
 * @param <T> the type of the items
 */
public class SafeSubscriber2<T> extends Subscriber<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Assigned once, in the two-argument constructor, and read by every event method. If a Titan
     * hook takes over construction, it is not assigned here.
     */
    public DownstreamObserver<T> delegate;

    public SafeSubscriber2(Subscriber<? super T> subscriber) {
        // Delegates with unsubscribeOnTerminate set to true. This constructor's own Titan init
        // step runs only after the delegated constructor has finished.
        this(subscriber, true);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = subscriber;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public SafeSubscriber2(Subscriber<? super T> subscriber, boolean unsubscribeOnTerminate) {
        super(subscriber, unsubscribeOnTerminate);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = subscriber;
            initArgs[1] = unsubscribeOnTerminate;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // The delegate wraps the original subscriber, not this object, so events skip this class's
        // superclass handling on their way out.
        this.delegate = new SerializedSubscriber<>(subscriber);
    }

    @Override
    public void onCompleted() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            delegate.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, throwable) == null) {
            delegate.onError(throwable);
        }
    }

    @Override
    public void onNext(T value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, value) == null) {
            delegate.onNext(value);
        }
    }
}
