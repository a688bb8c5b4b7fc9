package com.baidu.newbridge;

import androidx.annotation.VisibleForTesting;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Reference counted cache.
 *
 * @param <K> type of the key used to access the resource
 * @param <V> the cache value type
 */
public interface ReferenceCountedCache<K, V> extends Producer<K, V>, MemoryTrimmable {

    /**
     * @param key the key of the item to check
     * @return the cached value reference for the key
     */
    com.facebook.common.references.a_2<V> getCachedValue(K key);

    /**
     * Caches the given item.
     *
     * @param key      the key of the item to cache
     * @param value    the value to cache
     * @param listener notified about exclusivity changes of the item
     * @return a reference to the cached value
     */
    com.facebook.common.references.a_2<V> cacheValue(K key, com.facebook.common.references.a_2<V> value, ExclusivityListener<K> listener);

    /**
     * Internal class to keep track of an entry and its client count
     *
     * @param <K> type of the cache key
     */
    @VisibleForTesting
    class CacheEntry<K, V> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public K key;
        public com.facebook.common.references.a_2<V> value;
        public int clientCount;
        public boolean orphan;
        public ExclusivityListener<K> listener;

        /**
         * With an interceptor active and bit 1 of the flag set, the interceptor runs the body
         * instead, and none of the assignments below happen.
         */
        public CacheEntry(K key, com.facebook.common.references.a_2<V> value, ExclusivityListener<K> listener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] initArgs = new Object[3];
                context.initArgs = initArgs;
                initArgs[0] = key;
                initArgs[1] = value;
                initArgs[2] = listener;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Key and the result of a_2.g(value) must both be non-null; the stored value is that
            // result, not the reference passed in. Listener may be null.
            this.key = Preconditions2.requireNonNullValue(key);
            this.value = Preconditions2.requireNonNullValue(com.facebook.common.references.a_2.g(value));
            // A new entry starts with no clients and not orphaned; these are the same as the field
            // defaults.
            this.clientCount = 0;
            this.orphan = false;
            this.listener = listener;
        }

        /**
         * Creates a new entry.
         *
         * @param key      key
         * @param value    value
         * @param listener exclusivity listener of the entry
         * @return the newly created entry
         */
        @VisibleForTesting
        public static <K, V> CacheEntry<K, V> of(
                K key,
                com.facebook.common.references.a_2<V> value,
                ExclusivityListener<K> listener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLLL(65537, null, key, value, listener);
                if (result != null) {
                    return (CacheEntry<K, V>) result.objValue;
                }
            }
            // Same as calling the constructor, but the generic types are inferred from the
            // arguments.
            return new CacheEntry<K, V>(key, value, listener);
        }
    }

    /**
     * Interface to notify about when given exclusivity of an item has changed.
     */
    interface ExclusivityListener<K> {

        /**
         * Notifies about exclusivity changes
         *
         * @param key       key associated with the notification
         * @param exclusive whether the item is exclusive
         */
        void onExclusivityChanged(K key, boolean exclusive);
    }
}
