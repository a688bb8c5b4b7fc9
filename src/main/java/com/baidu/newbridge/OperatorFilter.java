/*
 * Passes through only the items for which the predicate returns true. call() wraps the child in a
 * FilterSubscriber, attaches it to the child's subscription and subscribes it to the source. The
 * producer given to the filter is also given to the child, so the child's requests reach upstream
 * directly. Each rejected item is replaced with request(1) so the child's demand is still met. A
 * throwing predicate unsubscribes the filter and turns the throw into a single error carrying the
 * offending value.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.exceptions.OnErrorThrowable;

public final class OperatorFilter<T> implements rx.c.a_2<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.c<T> source;
    public Predicate2<? super T, Boolean> predicate;

    public OperatorFilter(rx.c<T> cVar, Predicate2<? super T, Boolean> predicate2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cVar, predicate2};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.source = cVar;
        this.predicate = predicate2;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscriber) == null) {
            FilterSubscriber filterSubscriber = new FilterSubscriber(subscriber, this.predicate);
            // Attaching the filter to the child means the child's unsubscribe also stops the
            // source subscription.
            subscriber.add(filterSubscriber);
            this.source.unsafeSubscribe(filterSubscriber);
        }
    }

    public static final class FilterSubscriber<T> extends Subscriber<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Subscriber<? super T> child;
        public Predicate2<? super T, Boolean> predicate;
        /**
         * Set only on the error path. It suppresses a later completion and sends any further
         * errors to ErrorLogger.
         */
        public boolean done;

        public FilterSubscriber(Subscriber<? super T> subscriber, Predicate2<? super T, Boolean> predicate2) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{subscriber, predicate2};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.child = subscriber;
            this.predicate = predicate2;
            request(0L);
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                // After an error has been delivered, completion is not forwarded, so the child
                // never sees both signals.
                if (this.done) {
                    return;
                }
                this.child.onCompleted();
            }
        }

        @Override
        public void onError(Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
                if (this.done) {
                    // A second error is reported through ErrorLogger instead of reaching the
                    // child, so the child receives at most one onError.
                    ErrorLogger.report(th);
                } else {
                    this.done = true;
                    this.child.onError(th);
                }
            }
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, t) == null) {
                boolean accepted;
                try {
                    accepted = this.predicate.call(t).booleanValue();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // Upstream is cut off before the error goes out.
                    // OnErrorThrowable.addValueAsLastCause attaches the rejected value to the
                    // cause chain for diagnosis.
                    unsubscribe();
                    onError(OnErrorThrowable.addValueAsLastCause(th, t));
                    return;
                }
                if (accepted) {
                    this.child.onNext(t);
                } else {
                    // A skipped item used up one unit of demand without reaching the child, so one
                    // more is asked for. Example: the child requests 3 and items a(pass), b(fail),
                    // c(pass) arrive. b triggers request(1), and a passing d then completes the
                    // child's 3.
                    request(1L);
                }
            }
        }

        @Override
        public void setProducer(RequestProducer requestProducer) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, requestProducer) == null) {
                super.setProducer(requestProducer);
                // The same producer serves both subscribers, so the child's request(n) goes
                // upstream unchanged and the filter only adds its request(1) top-ups.
                this.child.setProducer(requestProducer);
            }
        }
    }
}
