/*
 * Registry of model-to-data loader factories, kept as an ordered list of LoaderEntry objects and
 * guarded by the registry's own monitor. append and add place entries at the end or the front, and
 * the lookups scan that list in order. Loaders are built on demand by giving each entry's factory
 * the registry itself, so a factory may call back into getLoader; alreadyUsedEntries marks entries
 * under construction to stop that recursion. Several matches are merged through the
 * MultiModelLoaderFactory. Each method first offers its call to the Titan hook $ic.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages the registered {@link ModelLoader ModelLoaders} and builds loaders for a model and data
 * class pair.
 */
public class ModelLoaderRegistry {
    /**
     * Shared factory passed in by the one-argument constructor. It is created in the static block
     * unless a Titan hook takes over class initialization.
     */
    public static MultiModelLoaderFactory DEFAULT_FACTORY;
    /**
     * Single NullModelLoader returned by emptyLoader, cast to whatever types the caller asks for.
     */
    public static ModelLoader<Object, Object> EMPTY_LOADER;
    /**
     * Static Titan hook: methods use its non-null result in place of their own body, and
     * constructors check its flag instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * List order decides lookup order, and add may insert at index 0. Read and written only while
     * holding this registry's lock; add relies on its caller to hold it.
     */
    public List<LoaderEntry<?, ?>> entries;
    public MultiModelLoaderFactory factory;
    /**
     * Entries whose factory is building on the current call chain; lookups skip any entry in this
     * set. It must be empty between top-level calls, which is why failures clear it.
     */
    public Set<LoaderEntry<?, ?>> alreadyUsedEntries;
    /**
     * Handed to every MultiModelLoader this registry creates; the registry itself never takes
     * lists from it.
     */
    public Pools.Pool<List<Throwable>> throwableListPool;

    static {
        // A Titan patch may take over class initialization.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497510175, "Lcom/baidu/newbridge/nq1;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Flag bit 1 means the patch has initialized the class, so the break skips
                    // creating the default factory and the empty loader.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497510175, "Lcom/baidu/newbridge/nq1;");
                        break clinit;
                    }
                }
            }
            DEFAULT_FACTORY = new MultiModelLoaderFactory();
            EMPTY_LOADER = new NullModelLoader();
        }
    }

    /**
     * Delegates with DEFAULT_FACTORY, so the two-argument constructor has already set up the
     * fields before this Titan init step runs.
     */
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(throwableListPool, DEFAULT_FACTORY);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = throwableListPool;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Returns a {@link ModelLoader} for the given model class that produces the given data class.
     *
     * @param <Model>    The type of the model.
     * @param <Data>     The type of the data.
     * @param modelClass The class of the model.
     * @param dataClass  The class of the data.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public <Model, Data> ModelLoader<Model, Data> getLoader(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048579, this, modelClass, dataClass);
            if (result != null) {
                return (ModelLoader<Model, Data>) result.objValue;
            }
        }
        // Java monitors are reentrant, so a factory calling back into getLoader on the same thread
        // does not deadlock. Other threads wait until the whole chain ends.
        synchronized (this) {
            try {
                List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
                boolean ignoredAnyEntries = false;
                for (LoaderEntry<?, ?> entry : entries) {
                    // Avoid stack overflow recursively creating model loaders by only creating loaders in
                    // recursive requests if they haven't been created earlier in the chain.
                    if (alreadyUsedEntries.contains(entry)) {
                        // Records that some entry was skipped, whether or not it would have
                        // matched. This later turns an empty result into the empty loader instead
                        // of an exception.
                        ignoredAnyEntries = true;
                        continue;
                    }
                    if (entry.handles(modelClass, dataClass)) {
                        // Mark, build, unmark: while the entry's factory runs it may request
                        // loaders again, and the mark stops the same entry from being built inside
                        // itself. Removing the mark right after keeps the entry available to later
                        // sibling lookups.
                        alreadyUsedEntries.add(entry);
                        loaders.add(this.<Model, Data>build(entry));
                        alreadyUsedEntries.remove(entry);
                    }
                }
                // Example: two entries handling String to InputStream give one MultiModelLoader
                // over both, in entry order. Exactly one match is returned as is.
                if (loaders.size() > 1) {
                    return factory.build(loaders, throwableListPool);
                } else if (loaders.size() == 1) {
                    return loaders.get(0);
                } else {
                    // When entries were skipped for recursion, return the empty loader instead of failing.
                    if (ignoredAnyEntries) {
                        // Example: entry E handles String to InputStream and its factory calls
                        // getLoader(String, InputStream). The inner call skips E, finds nothing
                        // else and gets the empty loader, so the outer build finishes instead of
                        // recursing without end.
                        return emptyLoader();
                    } else {
                        // No entry matched and none was skipped, so the class pair has no
                        // registration at all.
                        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                    }
                }
            } catch (Throwable t) {
                // A failed build leaves its mark in the set. Clearing every mark, including those
                // of outer calls on the chain, stops later lookups from skipping entries before
                // the exception is rethrown.
                alreadyUsedEntries.clear();
                throw t;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, entry);
            if (result != null) {
                return (ModelLoader<Model, Data>) result.objValue;
            }
        }
        return (ModelLoader<Model, Data>) Preconditions.checkNotNull(entry.factory.build(this));
    }

    /**
     * Lets a caller supply the factory that merges several matches. If a Titan hook runs the init
     * body, the return skips the field setup below.
     */
    @VisibleForTesting
    public ModelLoaderRegistry(
            @NonNull Pools.Pool<List<Throwable>> throwableListPool,
            @NonNull MultiModelLoaderFactory factory) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = throwableListPool;
            initArgs[1] = factory;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
        this.entries = new ArrayList<>();
        this.alreadyUsedEntries = new HashSet<>();
        this.throwableListPool = throwableListPool;
        this.factory = factory;
    }

    /**
     * Public registration path: takes the lock, then adds at the end, so earlier registrations
     * stay ahead in lookups.
     */
    public <Model, Data> void append(@NonNull Class<Model> modelClass,
                                     @NonNull Class<Data> dataClass,
                                     @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, modelClass, dataClass, factory) == null) {
            synchronized (this) {
                add(modelClass, dataClass, factory, true);
            }
        }
    }

    /**
     * Duplicate registrations are not detected: the same class pair registered twice appears twice
     * in the list and yields two loaders.
     */
    public final <Model, Data> void add(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{modelClass, dataClass, factory, append}) == null) {
            LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
            // An append of true inserts at the end and false inserts at index 0. For example,
            // entries [A, B] plus C with false become [C, A, B].
            entries.add(append ? entries.size() : 0, entry);
        }
    }

    /**
     * Returns all {@link ModelLoader}s whose model class handles the given model class.
     *
     * @param modelClass The class that will be used to load the resource.
     * @param <Model>    The type of the model that will be used to load the resource.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(@NonNull Class<Model> modelClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, modelClass);
            if (interceptResult != null) {
                return (List<ModelLoader<Model, ?>>) interceptResult.objValue;
            }
        }
        List<ModelLoader<Model, ?>> result;
        synchronized (this) {
            try {
                result = new ArrayList<>();
                // Uses the same mark, build, unmark pattern as getLoader but matches on the model
                // class alone; skipped entries are simply left out.
                for (LoaderEntry<?, ?> entry : entries) {
                    // Avoid stack overflow recursively creating model loaders by only creating loaders in
                    // recursive requests if they haven't been created earlier in the chain.
                    if (alreadyUsedEntries.contains(entry)) {
                        continue;
                    }
                    if (entry.handles(modelClass)) {
                        alreadyUsedEntries.add(entry);
                        result.add(this.<Model, Object>build(entry));
                        alreadyUsedEntries.remove(entry);
                    }
                }
            } catch (Throwable t) {
                alreadyUsedEntries.clear();
                throw t;
            }
        }
        // May be empty: unlike getLoader, finding no match is not an error here.
        return result;
    }

    /**
     * Returns the distinct data classes of all entries that handle the given model class.
     *
     * @param modelClass The model class to look up.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048581, this, modelClass);
            if (interceptResult != null) {
                return (List<Class<?>>) interceptResult.objValue;
            }
        }
        List<Class<?>> result;
        // No loaders are built here, so no recursion guard is needed.
        synchronized (this) {
            result = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                // Keeps first-seen order without duplicates. For example, entries String to
                // InputStream, String to ParcelFileDescriptor and Object to InputStream give
                // [InputStream, ParcelFileDescriptor] for String. Each entry costs one scan of the
                // result list.
                if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                    result.add(entry.dataClass);
                }
            }
        }
        return result;
    }

    /**
     * A container for a {@link ModelLoaderFactory} together with the model and data classes it
     * was registered for.
     *
     * @param <Model> The model type.
     * @param <Data>  The data type.
     */
    public static class LoaderEntry<Model, Data> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * These fields are public and mutable, and handles reads them on every call, so changing
         * them after registration changes which lookups match.
         */
        public Class<Model> modelClass;
        public Class<Data> dataClass;
        public ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(@NonNull Class<Model> modelClass,
                           @NonNull Class<Data> dataClass,
                           @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] initArgs = new Object[3];
                context.initArgs = initArgs;
                initArgs[0] = modelClass;
                initArgs[1] = dataClass;
                initArgs[2] = factory;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLL(1048577, this, modelClass, dataClass);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // Matches the model first, then the data class in the same direction: the entry's
            // class must equal the requested one or be a supertype of it. For example, an entry
            // for Object to InputStream handles (String, InputStream) but not (String, Object).
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handles(@NonNull Class<?> modelClass) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, modelClass);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // An entry registered for a supertype handles its subtypes: an Object entry matches
            // String, but a String entry does not match Object.
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    /**
     * Stateless factory: each build call creates a fresh MultiModelLoader.
     */
    public static class MultiModelLoaderFactory {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public MultiModelLoaderFactory() {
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
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders,
                @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeLL(1048576, this, modelLoaders, throwableListPool);
                if (result != null) {
                    return (MultiModelLoader<Model, Data>) result.objValue;
                }
            }
            // From getLoader it receives a freshly built list of two or more loaders.
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    // Loader that handles no model; returned by getLoader when entries were skipped for recursion.
    public static class NullModelLoader implements ModelLoader<Object, Object> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public NullModelLoader() {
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
        }

        @Override
        public boolean handles(@NonNull Object model) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, model);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // Returns false for every model, so one shared instance can stand for any model and
            // data type.
            return false;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        @Override
        public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height,
                                              @NonNull Options options) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeCommon(1048577, this, new Object[]{model, width, height, options});
                if (result != null) {
                    return (LoadData<Object>) result.objValue;
                }
            }
            // Returns null without reading any argument.
            return null;
        }
    }

    /**
     * One shared instance serves every type pair: the cast is erased, and NullModelLoader never
     * reads the model or returns load data.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <Model, Data> ModelLoader<Model, Data> emptyLoader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (ModelLoader<Model, Data>) result.objValue;
            }
        }
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

}
