/*
 * Turns each source value into an inner Observable and emits that Observable downstream with its
 * items mapped through a combiner with the source value, so the child receives a stream of streams
 * rather than flattened items. call wraps the child in a FlatMapSubscriber. Its onNext applies the
 * selector and wraps the result with a CombinerMapper that holds the source value. iterableMapper
 * adapts a function that returns an Iterable into a selector. After an error, the subscriber's
 * done flag keeps later completions from the child and sends later errors to ErrorHooks.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;

/**
 * Maps each source value to an Observable whose items are combined with that source value.
 *
 * @param <T> source element type
 * @param <U> the intermediate type to map to
 * @param <R> the result type
 */
public final class FlatMapOperator<T, U, R> implements Observable.Operator<Observable<? extends R>, T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Predicate2<? super T, ? extends Observable<? extends U>> selector;

    /**
     * Receives the source value first and an inner item second, and its result is what each inner
     * Observable emits.
     */
    public Function2<? super T, ? super U, ? extends R> combiner;

    public FlatMapOperator(Predicate2<? super T, ? extends Observable<? extends U>> selector, Function2<? super T, ? super U, ? extends R> combiner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{selector, combiner};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.selector = selector;
        this.combiner = combiner;
    }

    /**
     * Builds a selector for this operator from a function that returns an Iterable, so a value
     * mapped to a list of 3 items becomes an inner Observable of those 3 items, and an empty
     * Iterable gives one that completes with no items.
     */
    public static <T, U> Predicate2<T, Observable<U>> iterableMapper(
            final Predicate2<? super T, ? extends Iterable<? extends U>> mapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, mapper);
            if (result != null) {
                return (Predicate2<T, Observable<U>>) result.objValue;
            }
        }
        return new IterableMapper<T, U>(mapper);
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super Observable<? extends R>> child) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, child);
            if (result != null) {
                return (Subscriber<? super T>) result.objValue;
            }
        }
        // The parent never subscribes to the inner Observables. It only passes them on, so the
        // child decides when and whether to subscribe.
        FlatMapSubscriber<T, U, R> parent = new FlatMapSubscriber<T, U, R>(child, selector, combiner);
        child.add(parent);
        return parent;
    }

    public static final class FlatMapSubscriber<T, U, R> extends Subscriber<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Predicate2<? super T, ? extends Observable<? extends U>> selector;

        public Function2<? super T, ? super U, ? extends R> combiner;

        public Subscriber<? super Observable<? extends R>> child;

        /**
         * Set only by onError. Once true, later completions are dropped and later errors go to
         * ErrorHooks instead of the child.
         */
        public boolean done;

        public FlatMapSubscriber(Subscriber<? super Observable<? extends R>> child, Predicate2<? super T, ? extends Observable<? extends U>> selector, Function2<? super T, ? super U, ? extends R> combiner) {
            super();
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{child, selector, combiner};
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
            this.selector = selector;
            this.combiner = combiner;
        }

        @Override
        public void onCompleted() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            // A completion that follows an error is dropped.
            if (done) {
                return;
            }
            child.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, e) != null) {
                return;
            }
            if (done) {
                // A second error is not forwarded to the child after the first, so it is handed to
                // ErrorHooks.onError instead.
                ErrorHooks.onError(e);
                return;
            }
            done = true;
            child.onError(e);
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, t) != null) {
                return;
            }

            Observable<? extends U> result;

            try {
                // If the selector throws, the subscriber calls Exceptions.throwIfFatal,
                // unsubscribes from the source, and reports through onError, with
                // addValueAsLastCause attaching the value t to the error.
                result = selector.call(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, t));
                return;
            }

            // Example: for source value 5, a selector returning items a and b, and a combiner that
            // pairs its arguments, the child receives one Observable that emits (5, a) and (5, b)
            // once it is subscribed.
            child.onNext(result.map(new CombinerMapper<T, U, R>(t, combiner)));
        }

        /**
         * Passes the upstream producer straight to the child, so the child's requests count
         * Observables, one per source value.
         */
        @Override
        public void setProducer(RequestProducer p) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048579, this, p) != null) {
                return;
            }
            child.setProducer(p);
        }
    }

    /**
     * Captures one source value so that every item of its inner Observable is combined with that
     * same value, always passed as the combiner's first argument.
     */
    public static final class CombinerMapper<T, U, R> implements Predicate2<U, R> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public T value;

        public Function2<? super T, ? super U, ? extends R> combiner;

        public CombinerMapper(T t,
                Function2<? super T, ? super U, ? extends R> combiner) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{t, combiner};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.value = t;
            this.combiner = combiner;
        }

        @Override
        public R call(U u) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, u);
                if (result != null) {
                    return (R) result.objValue;
                }
            }
            return combiner.invoke(value, u);
        }

    }

    /**
     * Calls the mapper once per source value and wraps the returned Iterable with Observable.from,
     * which iterates it only when the inner Observable is subscribed.
     */
    public static final class IterableMapper<T, U> implements Predicate2<T, Observable<U>> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Predicate2<? super T, ? extends Iterable<? extends U>> mapper;

        public IterableMapper(Predicate2<? super T, ? extends Iterable<? extends U>> mapper) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{mapper};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.mapper = mapper;
        }

        @Override
        public Observable<U> call(T t) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, t);
                if (result != null) {
                    return (Observable<U>) result.objValue;
                }
            }
            Iterable<? extends U> it = mapper.call(t);
            return Observable.from(it);
        }
    }
}
