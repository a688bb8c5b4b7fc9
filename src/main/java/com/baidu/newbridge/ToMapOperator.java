/*
 * Collects the elements of a source into one Map and hands that map to the subscriber.
 * call(Subscriber) asks mapFactory for a fresh map, then subscribes a ToMapSubscriber to source.
 * That subscriber puts keySelector(t) → valueSelector(t) for each element into the map it holds as
 * its inherited value. When no factory is given, the operator is its own factory and call()
 * returns a new HashMap, so each subscription gets its own map. The three-argument constructor
 * goes through interceptInit and the private constructor, and ends in the four-argument
 * constructor with a null factory.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

public final class ToMapOperator<T, K, V> implements rx.c.a_2<Map<K, V>>, NoArgFunction<Map<K, V>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public rx.c<T> source;
    /**
     * Never null after the four-argument constructor runs its own body, because a null argument is
     * replaced with this.
     */
    public NoArgFunction<? extends Map<K, V>> mapFactory;
    /**
     * Applied to each element to get its key. Because Map.put replaces existing entries, two
     * elements with the same key leave only the later value.
     */
    public Predicate2<? super T, ? extends K> keySelector;
    public Predicate2<? super T, ? extends V> valueSelector;

    /**
     * Per-subscription collector that owns the map for one subscriber and fills it as elements
     * arrive.
     */
    public static final class ToMapSubscriber<T, K, V> extends DelegatingSubscriber<T, Map<K, V>> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Predicate2<? super T, ? extends K> keySelector;

        public Predicate2<? super T, ? extends V> valueSelector;

        public ToMapSubscriber(Subscriber<? super Map<K, V>> subscriber, Map<K, V> map, Predicate2<? super T, ? extends K> keySelector, Predicate2<? super T, ? extends V> valueSelector) {
            // Java requires this(...) to come first, so the interceptor pre-check runs in a static
            // helper and its context is passed on to the private constructor.
            this(interceptInit($ic, new Object[]{subscriber, map, keySelector, valueSelector}), subscriber, map, keySelector, valueSelector);
        }

        private ToMapSubscriber(InitContext context, Subscriber<? super Map<K, V>> subscriber, Map<K, V> map, Predicate2<? super T, ? extends K> keySelector, Predicate2<? super T, ? extends V> valueSelector) {
            // When intercepted, the downstream given to super is taken from callArgs[0] rather
            // than from the argument.
            super(context != null ? (Subscriber<? super Map<K, V>>) context.callArgs[0] : subscriber);
            if (context != null) {
                context.thisArg = this;
                $ic.invokeInitBody(65536, context);
                return;
            }
            // The map is placed in the inherited value field with hasValue set before any element
            // arrives, so a source with no elements still leaves an empty map here.
            this.value = map;
            this.hasValue = true;
            this.keySelector = keySelector;
            this.valueSelector = valueSelector;
        }

        @Override
        public void onNext(T t) {
            Interceptable interceptable = $ic;
            // Elements arriving after done is set are ignored, as are those the interceptor
            // handles.
            if (!(interceptable == null || interceptable.invokeL(1048576, this, t) == null) || this.done) {
                return;
            }
            try {
                ((Map) this.value).put(this.keySelector.call(t), this.valueSelector.call(t));
            } catch (Throwable e) {
                // Fatal throwables propagate through rethrowIfFatal. For any other failure, the
                // subscriber unsubscribes from the source before reporting the error, so the
                // source is cut off first.
                Exceptions.rethrowIfFatal(e);
                unsubscribe();
                onError(e);
            }
        }

        @Override
        public void onStart() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                // Unbounded demand, because the map is complete only after every element has
                // arrived.
                request(Long.MAX_VALUE);
            }
        }
    }

    // Runs the Titan pre-init hook; returns the context when the hook takes over the constructor body.
    private static InitContext interceptInit(Interceptable interceptable, Object[] args) {
        // Returns null when there is no interceptor or bit 1 of the flag is clear, which both
        // constructors read as an instruction to run their normal path.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = args;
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
    public Map<K, V> call() {
        // Acts as the default factory. A new HashMap per call keeps separate subscriptions from
        // sharing one map.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        return new HashMap<K, V>();
    }

    public ToMapOperator(rx.c<T> source, Predicate2<? super T, ? extends K> keySelector, Predicate2<? super T, ? extends V> valueSelector) {
        // Delegates with a null factory, which the four-argument constructor turns into this.
        this(interceptInit($ic, new Object[]{source, keySelector, valueSelector}), source, keySelector, valueSelector);
    }

    private ToMapOperator(InitContext context, rx.c<T> source, Predicate2<? super T, ? extends K> keySelector, Predicate2<? super T, ? extends V> valueSelector) {
        // When intercepted, all four arguments, including the factory, come from context.callArgs.
        // The four-argument constructor then makes its own interceptor check before invokeInitBody
        // runs here.
        this(context != null ? (rx.c<T>) context.callArgs[0] : source,
                context != null ? (Predicate2<? super T, ? extends K>) context.callArgs[1] : keySelector,
                context != null ? (Predicate2<? super T, ? extends V>) context.callArgs[2] : valueSelector,
                context != null ? (NoArgFunction<? extends Map<K, V>>) context.callArgs[3] : null);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    public ToMapOperator(rx.c<T> source, Predicate2<? super T, ? extends K> keySelector, Predicate2<? super T, ? extends V> valueSelector, NoArgFunction<? extends Map<K, V>> mapFactory) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = source;
            args[1] = keySelector;
            args[2] = valueSelector;
            args[3] = mapFactory;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.source = source;
        this.keySelector = keySelector;
        this.valueSelector = valueSelector;
        // A null factory makes the operator its own NoArgFunction, so call() supplies a HashMap.
        if (mapFactory == null) {
            this.mapFactory = this;
        } else {
            this.mapFactory = mapFactory;
        }
    }

    @Override
    public void call(Subscriber<? super Map<K, V>> subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, subscriber) == null) {
            Map<K, V> call;
            try {
                // If the factory throws, the error goes to the subscriber through
                // Exceptions.reportError and the source is never subscribed.
                call = this.mapFactory.call();
            } catch (Throwable e) {
                Exceptions.reportError(e, subscriber);
                return;
            }

            // Each subscription gets a new ToMapSubscriber bound to the map just created.
            new ToMapSubscriber(subscriber, call, keySelector, valueSelector).subscribeTo(this.source);
        }
    }

}
