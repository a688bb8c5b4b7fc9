/*
 * Keeps model loaders per model class and picks the ones that accept a given model object.
 * register appends a factory to the wrapped ModelLoaderRegistry and empties the per-class cache;
 * getModelLoadersForClass fills the cache on the first request for a class with an unmodifiable
 * list built by the registry; getModelLoaders then filters that list with ModelLoader.handles.
 * Every read and write of the registry and the cache happens under the instance lock, while
 * filtering runs outside it on the unmodifiable list.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Maps each model class to its resolved loader list; emptied on every register, so a list
     * built before a new factory was added is never served afterwards.
     */
    public ModelLoaderCache modelLoaderCache;
    /**
     * Wrapped ModelLoaderRegistry that stores the appended factories and builds loader lists; the
     * cache is derived entirely from it.
     */
    public ModelLoaderRegistry multiModelLoaderFactory;

    /**
     * HashMap-backed cache with no locking of its own; the outer class calls it only from inside
     * its synchronized blocks.
     */
    public static class ModelLoaderCache {

        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Map<Class<?>, CacheEntry<?>> entries;

        /**
         * Wraps a list so entries for differently typed models share one map; get casts the list
         * back to the caller's Model type.
         */
        public static class CacheEntry<Model> {

            public static Interceptable $ic;
            public transient FieldHolder $fh;

            public List<ModelLoader<Model, ?>> models;

            public CacheEntry(List<ModelLoader<Model, ?>> list) {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext newInitContext = TitanRuntime.newInitContext();
                    newInitContext.initArgs = new Object[]{list};
                    interceptable.invokeUnInit(65536, newInitContext);
                    int flag = newInitContext.flag;
                    if ((flag & 1) != 0) {
                        int i = flag & 2;
                        newInitContext.thisArg = this;
                        interceptable.invokeInitBody(65536, newInitContext);
                        return;
                    }
                }
                this.models = list;
            }

        }

        public ModelLoaderCache() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.entries = new HashMap();
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> cls) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, cls)) != null) {
                return (List) invokeL.objValue;
            }
            // A class with no entry yields null rather than an empty list, which lets the caller
            // tell an uncached class from one cached with no loaders.
            CacheEntry<?> cacheEntry = this.entries.get(cls);
            if (cacheEntry == null) {
                return null;
            }
            return (List<ModelLoader<Model, ?>>) cacheEntry.models;
        }

        public void clear() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                this.entries.clear();
            }
        }

        public <Model> void put(Class<Model> cls, List<ModelLoader<Model, ?>> list) {
            Interceptable interceptable = $ic;
            // put refuses duplicates: if the map already held an entry for cls it throws
            // IllegalStateException, by which point HashMap.put has already replaced the old
            // entry. A non-null hook result skips both the put and the check.
            if ((interceptable == null || interceptable.invokeLL(1048578, this, cls, list) == null) && this.entries.put(cls, new CacheEntry<>(list)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + cls);
            }
        }

    }

    public <Model, Data> void register(@NonNull Class<Model> cls, @NonNull Class<Data> cls2, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048576, this, cls, cls2, modelLoaderFactory) == null) {
            // Appending and clearing happen under one lock, so no reader can cache a list built
            // before this factory was added and keep serving it.
            synchronized (this) {
                this.multiModelLoaderFactory.append(cls, cls2, modelLoaderFactory);
                this.modelLoaderCache.clear();
            }
        }
    }

    @NonNull
    public List<Class<?>> getDataClasses(@NonNull Class<?> cls) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, cls)) != null) {
            return (List) invokeL.objValue;
        }
        // Delegates to the registry under the instance lock so the answer reflects a consistent
        // set of registered factories.
        synchronized (this) {
            return this.multiModelLoaderFactory.getDataClasses(cls);
        }
    }

    @NonNull
    public static <A> Class<A> getModelClass(@NonNull A model) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, model)) != null) {
            return (Class) invokeL.objValue;
        }
        // The lookup key is the model's exact runtime class, not the static type the caller
        // declared.
        return (Class<A>) model.getClass();
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, model)) != null) {
            return (List) invokeL.objValue;
        }
        List<ModelLoader<A, ?>> modelLoadersForClass = getModelLoadersForClass(getModelClass(model));
        // Throws NoModelLoaderAvailableException with only the model when its class has no loaders
        // at all, and with the model plus the candidate list when loaders exist but none handles
        // this model.
        if (!modelLoadersForClass.isEmpty()) {
            int size = modelLoadersForClass.size();
            // The result starts as the shared empty list and becomes an ArrayList only at the
            // first match, sized to the loaders still left; e.g. with 5 candidates and the first
            // match at index 2, capacity is 5 - 2 = 3, the most matches still possible.
            List<ModelLoader<A, ?>> emptyList = Collections.emptyList();
            boolean z = true;
            for (int i = 0; i < size; i++) {
                ModelLoader<A, ?> modelLoader = modelLoadersForClass.get(i);
                if (modelLoader.handles(model)) {
                    if (z) {
                        emptyList = new ArrayList<>(size - i);
                        z = false;
                    }
                    emptyList.add(modelLoader);
                }
            }
            if (!emptyList.isEmpty()) {
                return emptyList;
            }
            throw new Registry.NoModelLoaderAvailableException(model, modelLoadersForClass);
        }
        throw new Registry.NoModelLoaderAvailableException(model);
    }

    @NonNull
    public final <A> List<ModelLoader<A, ?>> getModelLoadersForClass(@NonNull Class<A> cls) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, cls)) != null) {
            return (List) invokeL.objValue;
        }
        // Check-then-fill runs in one synchronized block, so two callers cannot both miss and both
        // put, which is what keeps the cache's duplicate check from firing.
        synchronized (this) {
            List<ModelLoader<A, ?>> list = (List<ModelLoader<A, ?>>) this.modelLoaderCache.get(cls);
            if (list != null) {
                return list;
            }
            // Wrapping as unmodifiable stops callers from altering the list that is shared through
            // the cache.
            List<ModelLoader<A, ?>> unmodifiableList = Collections.unmodifiableList(this.multiModelLoaderFactory.getModelLoaders(cls));
            this.modelLoaderCache.put(cls, unmodifiableList);
            return unmodifiableList;
        }
    }

    /**
     * When the hook takes over construction, this returns before the cache and registry are
     * assigned, leaving both null unless the hook's init body sets them.
     */
    public ModelLoaderRegistry2(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{modelLoaderRegistry};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.modelLoaderCache = new ModelLoaderCache();
        this.multiModelLoaderFactory = modelLoaderRegistry;
    }

    public ModelLoaderRegistry2(@NonNull Pools.Pool<List<Throwable>> pool) {
        // Builds a fresh ModelLoaderRegistry from the throwable-list pool unless the hook supplies
        // one.
        this(interceptPoolInit(pool), pool);
    }

    // The hook may supply the delegated constructor argument; it then runs its own init body
    private ModelLoaderRegistry2(InitContext newInitContext, Pools.Pool<List<Throwable>> pool) {
        // interceptPoolInit runs inside the argument list because a delegating constructor must
        // call this(...) first; its context decides which registry reaches the public constructor.
        this(newInitContext != null ? (ModelLoaderRegistry) newInitContext.callArgs[0] : new ModelLoaderRegistry(pool));
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            // The hook's init body runs only after the full public constructor has finished with
            // the chosen registry.
            $ic.invokeInitBody(65536, newInitContext);
        }
    }

    // Returns the init context only when the hook takes over construction
    private static InitContext interceptPoolInit(Pools.Pool<List<Throwable>> pool) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{pool};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return newInitContext;
            }
        }
        return null;
    }

}
