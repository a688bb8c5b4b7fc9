package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps listener types to providers. A lookup returns the first registered entry whose type accepts
 * the requested class.
 */
public class ListenerRegistry {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public List<TypeEntry<?>> listeners;

    public ListenerRegistry() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // When an interceptor takes over construction above, this list is not created here.
        this.listeners = new ArrayList<>();
    }

    /**
     * Stores the entry for a pair of type and the related provider.
     * @param <T> Type of delivering object.
     */
    public static final class TypeEntry<T> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Class<T> type;
        public Provider2<T> provider;

        public TypeEntry(@NonNull Class<T> type, @NonNull Provider2<T> provider) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[2];
                context.initArgs = args;
                args[0] = type;
                args[1] = provider;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.type = type;
            this.provider = provider;
        }

        /**
         * True when the requested class is this entry's type or a subtype. An entry for Object
         * therefore matches every request.
         */
        public boolean matches(@NonNull Class<?> listener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, listener);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            return this.type.isAssignableFrom(listener);
        }
    }

    /**
     * Registers a special event delivering object.
     * @param listenerType the type of delivering object.
     * @param provider a provider which provides the object of type specified with {@code listenerType}.
     * @param <T> Listener type
     */
    public <T> void register(@NonNull Class<T> listenerType, @NonNull Provider2<T> provider) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, listenerType, provider) == null) {
            // Entries are appended in order and duplicates are kept. The lock keeps the list
            // consistent with concurrent find calls.
            synchronized (this) {
                this.listeners.add(new TypeEntry<>(listenerType, provider));
            }
        }
    }

    /**
     * Finds provider for specific listener class.
     * @param listenerType the type of delivering object
     * @param <T> The type of delivering object.
     * @return A provider related to the specified type. If type not found, {@code null} returned.
     */
    @Nullable
    public <T> Provider2<T> find(@NonNull Class<T> listenerType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, listenerType);
            if (result != null) {
                return (Provider2<T>) result.objValue;
            }
        }
        // Uses the same lock as register. The first match in registration order wins, so an
        // earlier broad type shadows later, narrower ones.
        synchronized (this) {
            for (TypeEntry<?> e : listeners) {
                // The cast below is unchecked because the matching entry may be registered for a
                // supertype of T.
                if (e.matches(listenerType)) {
                    //noinspection unchecked
                    return (Provider2<T>)e.provider;
                }
            }
            // null when nothing matches, including when the registry is empty.
            return null;
        }
    }
}
