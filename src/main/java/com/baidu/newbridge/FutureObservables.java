package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.internal.producers.SingleProducer;

/**
 * Adapters that turn a Future into an OnSubscribe. The OnSubscribe blocks in get on the
 * subscribing thread, then emits one value or one error.
 */
public final class FutureObservables {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Creates an OnSubscribe that emits the single value of a Future.
     *
     * @param <T> the value type
     * @param future the future to convert from
     * @return the OnSubscribe emitting the single value coming from the future
     */
    public static <T> Observable.OnSubscribe<T> fromFuture(Future<? extends T> future) {
        // A non-null result from the interceptor replaces this method's own work. Otherwise the
        // plain path below runs.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, future);
            if (result != null) {
                return (Observable.OnSubscribe<T>) result.objValue;
            }
        }
        // No time limit: get waits until the future completes or the wait is interrupted.
        return new FutureOnSubscribe<T>(future);
    }

    /**
     * Creates an OnSubscribe that emits the single value of a {@link Future}, waiting at most the given time.
     *
     * @param <T> the value type
     * @param future the {@link Future} to convert from
     * @param time the maximum time to wait in {@code get}
     * @param unit the {@link TimeUnit} of the {@code time} argument
     * @return the OnSubscribe which emits the source {@link Future}'s single item, or reports the error of {@code get}
     */
    public static <T> Observable.OnSubscribe<T> fromFutureTimed(Future<? extends T> future, long time, TimeUnit unit) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{future, time, unit});
            if (result != null) {
                return (Observable.OnSubscribe<T>) result.objValue;
            }
        }
        // A get that runs past time in unit ends with a TimeoutException, which reaches the
        // subscriber as the error.
        return new FutureOnSubscribe<T>(future, time, unit);
    }

    /**
     * Invokes a Future&lt;T&gt;'s get method upon subscription and emits its value as a scalar source or an error.
     * @param <T> the value type
     */
    public static class FutureOnSubscribe<T> implements Observable.OnSubscribe<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Future<? extends T> future;

        public long timeout;

        /**
         * A null unit selects the untimed get, and timeout is then ignored.
         */
        public TimeUnit unit;

        public FutureOnSubscribe(Future<? extends T> future) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{future};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                // If the interceptor sets bit 1 of the flag, it runs the constructor body itself
                // and the fields below are left unassigned.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.future = future;
            this.timeout = 0L;
            this.unit = null;
        }
        public FutureOnSubscribe(Future<? extends T> future, long timeout, TimeUnit unit) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{future, timeout, unit};
                interceptable.invokeUnInit(65537, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65537, initContext);
                    return;
                }
            }
            this.future = future;
            this.timeout = timeout;
            this.unit = unit;
        }
        @Override
        public void call(Subscriber<? super T> subscriber) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048576, this, subscriber) != null) {
                return;
            }
            // This is registered before the blocking get. An unsubscribe during the wait then
            // cancels the future, which ends the blocked get with a CancellationException.
            FutureCancelAction futureCancelAction = new FutureCancelAction(this);
            subscriber.add(Subscriptions.fromAction(futureCancelAction));
            try {
                // Already unsubscribed, so the blocking get is skipped entirely.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                T v;
                if (unit == null) {
                    v = future.get();
                } else {
                    v = future.get(timeout, unit);
                }
                // SingleProducer delivers the value and completion only once downstream requests
                // at least one item.
                subscriber.setProducer(new SingleProducer<T>(subscriber, v));
            } catch (Throwable ex) {
                // Errors that arrive after unsubscribe are dropped rather than delivered. This
                // includes the CancellationException caused by the cancel action.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                Exceptions.throwOrReport(ex, subscriber);
            }
        }

    }

    /**
     * Reads the future from the OnSubscribe when it runs, then cancels it with interruption of the
     * running task.
     */
    public static class FutureCancelAction implements ZeroArgAction {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public FutureOnSubscribe onSubscribe;

        public FutureCancelAction(FutureOnSubscribe onSubscribe) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{onSubscribe};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.onSubscribe = onSubscribe;
        }
        @Override
        public void call() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            // This has no effect on a future that already completed, so running it after a normal
            // emission changes nothing.
            onSubscribe.future.cancel(true);
        }

    }
}
