/*
 * Implements a take-until-predicate operator for an Observable chain: each source value is passed
 * downstream first and then tested, and the first value that passes completes the child and
 * unsubscribes from the source. call wraps the child in a FilterSubscriber, registers it with the
 * child, and installs a FilterProducer so that requests from the child reach the upstream. The
 * subscriber's done flag records that the stream was already ended by the predicate or by its
 * failure, so completion or error signals arriving later from the source are dropped.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.Observable;

/**
 * Relays the source values until the predicate returns true for one of them, then completes.
 *
 * @param <T> the value type
 */
public final class FilterOperator<T> implements Observable.Operator<T, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Tested after each value has been emitted, and a true result ends the stream, so the value
     * that matches is still delivered.
     */
    public Predicate2<? super T, Boolean> predicate;

    public FilterOperator(Predicate2<? super T, Boolean> predicate) {
        // If the hook's flag has bit 1 on, the hook takes over construction and the assignment
        // below is skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{predicate};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.predicate = predicate;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (Subscriber<? super T>) result.objValue;
            }
        }
        // The returned parent is what the upstream subscribes to, so source values reach the child
        // only by way of its onNext.
        FilterSubscriber parent = new FilterSubscriber(child);
        child.add(parent);

        // The producer passes the child's request counts to the parent, which calls its own
        // request with the same number.
        FilterProducer producer = new FilterProducer(this, parent);
        child.setProducer(producer);

        return parent;
    }

    /**
     * Relays demand from downstream: request(n) is handed to the parent subscriber unchanged, so a
     * request of 10 asks the source for 10 more values.
     */
    public class FilterProducer implements RequestProducer {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public FilterSubscriber subscriber;

        public FilterProducer(FilterOperator operator, FilterSubscriber subscriber) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{operator, subscriber};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.subscriber = subscriber;
        }

        @Override
        public void request(long n) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeJ(1048576, this, n) != null) {
                return;
            }
            subscriber.requestMore(n);
        }
    }

    public final class FilterSubscriber extends Subscriber<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Subscriber<? super T> child;

        /**
         * Set once the predicate has matched or thrown. After that, completion and error from the
         * source are ignored, so the child gets no second terminal event after the one this
         * subscriber sent.
         */
        public boolean done;

        public FilterSubscriber(Subscriber<? super T> child) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{FilterOperator.this, child};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.child = child;
        }

        /**
         * Lets the producer forward requests to this subscriber.
         */
        public void requestMore(long n) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeJ(1048576, this, n) != null) {
                return;
            }
            request(n);
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
                return;
            }
            // Skipped after the predicate has ended the stream, since the child has already been
            // completed or sent the error.
            if (done) {
                return;
            }
            child.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, e) != null) {
                return;
            }
            if (done) {
                return;
            }
            child.onError(e);
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, t) != null) {
                return;
            }
            // The value is emitted before the test, so the matching value is the last one the
            // child receives.
            child.onNext(t);
            boolean b;
            try {
                b = predicate.call(t);
            } catch (Throwable ex) {
                // done is set before reporting, so any terminal event the source sends after the
                // unsubscribe is dropped. throwOrReportValue gets the failing value along with the
                // child.
                done = true;
                Exceptions.throwOrReportValue(ex, child, t);
                unsubscribe();
                return;
            }
            // Example: with predicate x > 2 and source 1, 2, 3, 4, the child receives 1, 2, 3 and
            // then completion. The value 4 is never delivered because the subscriber has
            // unsubscribed.
            if (b) {
                done = true;
                child.onCompleted();
                unsubscribe();
            }
        }
    }

}
