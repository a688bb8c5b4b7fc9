/*
 * Implements an Rx operator that ends a stream after a fixed delay. For each subscription, it
 * creates a worker on the given scheduler and registers it with the downstream subscriber. It then
 * wraps that subscriber in a SafeSubscriber2 and a DelegatingSubscriber, and schedules the wrapper
 * as an action to run after the timeout. Upstream items pass straight through the wrapper. When
 * the scheduled action fires, it completes the downstream and unsubscribes, and an earlier
 * completion or error from upstream ends the stream the same way.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

public final class OperatorTimeoutSchedule<T> implements rx.Observable.Operator<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.Scheduler scheduler;
    public long timeout;
    public TimeUnit unit;

    /**
     * A single object serves both as the upstream subscriber and as the timed action, so items and
     * the timer tick arrive at the same place.
     */
    public static final class DelegatingSubscriber<T> extends Subscriber<T> implements ZeroArgAction {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Subscriber<? super T> downstream;

        public DelegatingSubscriber(Subscriber<? super T> subscriber) {
            super(subscriber);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{subscriber};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.downstream = subscriber;
        }

        @Override
        public void call() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                // The timer tick is treated as a normal completion, not as an error.
                onCompleted();
            }
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                // The downstream receives the terminal event before unsubscribe is called on this
                // wrapper.
                this.downstream.onCompleted();
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, th) == null) {
                this.downstream.onError(th);
                unsubscribe();
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, t) == null) {
                // Items are not buffered or checked against the deadline; each one is delivered
                // immediately.
                this.downstream.onNext(t);
            }
        }
    }

    /**
     * The delay values are only stored here and are read on each call, so every subscription
     * starts its own timer.
     */
    public OperatorTimeoutSchedule(long j, TimeUnit timeUnit, rx.Scheduler scheduler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{Long.valueOf(j), timeUnit, scheduler};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, subscriber)) != null) {
            return (Subscriber) invokeL.objValue;
        }
        rx.Scheduler.Worker worker = this.scheduler.createWorker();
        // Adding the worker to the downstream subscriber ties the worker's lifetime to that
        // subscription.
        subscriber.add(worker);
        DelegatingSubscriber delegatingSubscriber = new DelegatingSubscriber(new SafeSubscriber2(subscriber));
        // For example, a timeout of 5 with TimeUnit.SECONDS schedules call() five seconds after
        // subscription; if upstream has not finished by then, the downstream gets onCompleted at
        // that moment.
        worker.schedule(delegatingSubscriber, this.timeout, this.unit);
        // The returned wrapper is the subscriber that upstream emits into, not the original
        // downstream.
        return delegatingSubscriber;
    }
}
