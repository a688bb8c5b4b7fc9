/*
 * Each subscription gets a fresh AccumulatingSubscriber that starts from the seed and applies the
 * accumulator to every item the source sends. Emitting the final value to the child is left to
 * DeferredScalarSubscriber. Because hasValue is set in the constructor, the seed is already held
 * as a value when the source sends no items. An exception from the accumulator unsubscribes from
 * the source and is passed to the child as onError.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Folds every item of the source into one accumulated value, starting from a seed.
 */
public final class ScanOnSubscribe<T, R> implements rx.c.a_2<R> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.c<T> source;
    public R seed;
    public Func2<R, ? super T, R> accumulator;

    public ScanOnSubscribe(rx.c<T> source, R seed, Func2<R, ? super T, R> accumulator) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            context.initArgs = initArgs;
            initArgs[0] = source;
            initArgs[1] = seed;
            initArgs[2] = accumulator;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The same seed object is handed to every subscriber made by call, so a mutable seed is
        // shared between subscriptions.
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void call(Subscriber<? super R> child) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, child) == null) {
            // A new subscriber per call keeps the running totals of separate subscriptions apart;
            // subscribeTo is given the source to read items from.
            new AccumulatingSubscriber<T, R>(child, seed, accumulator).subscribeTo(source);
        }
    }

    /**
     * Keeps the running total in the inherited value field and replaces it after every item.
     */
    public static final class AccumulatingSubscriber<T, R> extends DeferredScalarSubscriber<T, R> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Func2<R, ? super T, R> accumulator;

        public AccumulatingSubscriber(Subscriber<? super R> child, R seed, Func2<R, ? super T, R> accumulator) {
            super(child);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] initArgs = new Object[3];
                context.initArgs = initArgs;
                initArgs[0] = child;
                initArgs[1] = seed;
                initArgs[2] = accumulator;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // value is preset to the seed, so onNext always has a prior value to combine with; for
            // example, seed 0 with items 1, 2, 3 under addition goes 0, 1, 3, 6.
            this.value = seed;
            this.hasValue = true;
            this.accumulator = accumulator;
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
                try {
                    // The accumulator gets the current total first and the item second; whatever
                    // it returns, null included, becomes the new total.
                    value = accumulator.invoke(value, t);
                } catch (Throwable ex) {
                    // Errors that throwIfFatal does not rethrow lead to unsubscribing first, which
                    // stops the upstream before the child is told through onError, and the return
                    // ends handling of this item.
                    Exceptions.throwIfFatal(ex);
                    unsubscribe();
                    actual.onError(ex);
                    return;
                }
            }
        }
    }
}
