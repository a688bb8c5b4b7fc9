/*
 * Describes a disk cache's settings: base directory supplier and name, version, three size limits,
 * eviction comparator, error logger, event listener, trimmable registry and an external-creation
 * flag. A Builder, obtained through builder(context), starts with defaults, and build() copies its
 * fields into a new config, deriving a directory supplier from the context when none was given and
 * putting shared instances in place of a null logger, listener or registry. Built values are then
 * read through plain getters. The static accessors read and write fields directly, while the
 * constructors, getters, builder() and build() first check the interceptor.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.NoOpCacheErrorLogger;
import com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier;
import com.facebook.cache.disk.EntryEvictionComparator;

import java.io.File;

public class DiskCacheConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public int version;
    public String baseDirectoryName;
    public BaseDirectorySupplier<File> baseDirectorySupplier;
    public long defaultSizeLimit;
    public long lowDiskSpaceSizeLimit;
    public long minimumDiskSpaceLimit;
    public CacheErrorLogger errorLogger;
    public CacheEventListener eventListener;
    public EntryEvictionComparator entryEvictionComparator;
    public DiskTrimmableRegistry diskTrimmableRegistry;
    public boolean externalCreationEnabled;

    public DiskCacheConfig(Builder param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = param;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body itself; the early
            // return then leaves every field below at its default.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // The context is stored first because the DefaultBaseDirectorySupplier created below reads
        // it back through this object.
        this.context = Builder.getContext(param);
        // A config needs a place for the cache: either a caller-supplied directory supplier or a
        // context to derive the cache directory from; a builder with neither is rejected by this
        // check.
        Preconditions.checkStateWithMessage((Builder.getBaseDirectorySupplier(param) != null || this.context != null), "Either a non-null context or a base directory path or supplier must be provided.");
        // The default supplier is written back into the builder, so the next lines read it like a
        // caller-supplied one, and later builds from the same builder find it already set and
        // bound to this first config.
        if (Builder.getBaseDirectorySupplier(param) == null && this.context != null) {
            Builder.setBaseDirectorySupplier(param, new DefaultBaseDirectorySupplier(this));
        }
        this.version = Builder.getVersion(param);
        // The name, supplier and eviction comparator are required; the Builder constructor gives
        // the name and comparator defaults, and the supplier is filled just above when a context
        // exists.
        this.baseDirectoryName = Preconditions.requireNonNullValue(Builder.getBaseDirectoryName(param));
        this.baseDirectorySupplier = Preconditions.requireNonNullValue(Builder.getBaseDirectorySupplier(param));
        this.defaultSizeLimit = Builder.getDefaultSizeLimit(param);
        this.lowDiskSpaceSizeLimit = Builder.getLowDiskSpaceSizeLimit(param);
        this.minimumDiskSpaceLimit = Builder.getMinimumDiskSpaceLimit(param);
        this.entryEvictionComparator = Preconditions.requireNonNullValue(Builder.getEntryEvictionComparator(param));
        // Unlike the required fields, these three are optional: a null in the builder is replaced
        // by a shared getInstance() object instead of being rejected.
        this.errorLogger = (Builder.getErrorLogger(param) == null) ? NoOpCacheErrorLogger.getInstance() : Builder.getErrorLogger(param);
        this.eventListener = (Builder.getEventListener(param) == null) ? DefaultCacheEventListener.getInstance() : Builder.getEventListener(param);
        this.diskTrimmableRegistry = (Builder.getDiskTrimmableRegistry(param) == null) ? EventHandler.getInstance() : Builder.getDiskTrimmableRegistry(param);
        this.externalCreationEnabled = Builder.isExternalCreationEnabled(param);
    }

    /**
     * Goes through the two-argument constructor with a null supplier, which delegates to the
     * one-argument constructor and its defaults.
     */
    public static Builder builder(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, context)) == null) ? new Builder(context, null) : (Builder) invokeL.objValue;
    }

    /**
     * Reads the field directly, without the interceptor check; DefaultBaseDirectorySupplier uses
     * it to reach the context.
     */
    public static Context getContext(DiskCacheConfig param) {
        return param.context;
    }

    /**
     * Each getter returns the value fixed at construction unless the interceptor supplies one.
     */
    public String getBaseDirectoryName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.baseDirectoryName : (String) invokeV.objValue;
    }

    public BaseDirectorySupplier<File> getBaseDirectorySupplier() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.baseDirectorySupplier : (BaseDirectorySupplier) invokeV.objValue;
    }

    public CacheErrorLogger getErrorLogger() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.errorLogger : (CacheErrorLogger) invokeV.objValue;
    }

    public CacheEventListener getEventListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.eventListener : (CacheEventListener) invokeV.objValue;
    }

    public long getDefaultSizeLimit() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.defaultSizeLimit : invokeV.longValue;
    }

    public DiskTrimmableRegistry getDiskTrimmableRegistry() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.diskTrimmableRegistry : (DiskTrimmableRegistry) invokeV.objValue;
    }

    public EntryEvictionComparator getEntryEvictionComparator() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.entryEvictionComparator : (EntryEvictionComparator) invokeV.objValue;
    }

    public boolean isExternalCreationEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? this.externalCreationEnabled : invokeV.booleanValue;
    }

    public long getLowDiskSpaceSizeLimit() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) ? this.lowDiskSpaceSizeLimit : invokeV.longValue;
    }

    public long getMinimumDiskSpaceLimit() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? this.minimumDiskSpaceLimit : invokeV.longValue;
    }

    public int getVersion() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? this.version : invokeV.intValue;
    }

    /**
     * Holds settings until build; the constructor sets the defaults, and the static accessors let
     * DiskCacheConfig read every field and set the supplier.
     */
    public static class Builder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Context context;
        public int version;
        public String baseDirectoryName;
        public BaseDirectorySupplier<File> baseDirectorySupplier;
        public long defaultSizeLimit;
        public long lowDiskSpaceSizeLimit;
        public long minimumDiskSpaceLimit;
        public CacheErrorLogger errorLogger;
        public CacheEventListener eventListener;
        public EntryEvictionComparator entryEvictionComparator;
        public DiskTrimmableRegistry diskTrimmableRegistry;
        public boolean externalCreationEnabled;

        // Accessor constructor; the second argument is ignored.
        public Builder(Context context, DefaultBaseDirectorySupplier supplier) {
            this(context);
        }

        public Builder(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                (initContext.initArgs = new Object[1])[0] = context;
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            // Fields not set here, the supplier, logger, listener, registry and external-creation
            // flag, stay null or false; DiskCacheConfig later derives the supplier from the
            // context and substitutes shared objects for the logger, listener and registry.
            this.version = 1;
            this.baseDirectoryName = "image_cache";
            // 40 MB
            this.defaultSizeLimit = 41943040L;
            // 10 MB
            this.lowDiskSpaceSizeLimit = 10485760L;
            // 2 MB
            this.minimumDiskSpaceLimit = 2097152L;
            // A fresh comparator from DefaultEntryEvictionComparatorSupplier gives eviction order
            // a default even when the caller sets none.
            this.entryEvictionComparator = new DefaultEntryEvictionComparatorSupplier().get();
            // The context may be null as long as a base directory supplier is present when build
            // runs.
            this.context = context;
        }

        public static Context getContext(Builder param) {
            return param.context;
        }

        public static BaseDirectorySupplier getBaseDirectorySupplier(Builder param) {
            return param.baseDirectorySupplier;
        }

        /**
         * Returns the value it assigned, so the call can be used inside an expression.
         */
        public static BaseDirectorySupplier setBaseDirectorySupplier(Builder param, BaseDirectorySupplier p) {
            return param.baseDirectorySupplier = p;
        }

        public static int getVersion(Builder param) {
            return param.version;
        }

        public static String getBaseDirectoryName(Builder param) {
            return param.baseDirectoryName;
        }

        public static long getDefaultSizeLimit(Builder param) {
            return param.defaultSizeLimit;
        }

        public static long getLowDiskSpaceSizeLimit(Builder param) {
            return param.lowDiskSpaceSizeLimit;
        }

        public static long getMinimumDiskSpaceLimit(Builder param) {
            return param.minimumDiskSpaceLimit;
        }

        public static CacheErrorLogger getErrorLogger(Builder param) {
            return param.errorLogger;
        }

        public static CacheEventListener getEventListener(Builder param) {
            return param.eventListener;
        }

        public static EntryEvictionComparator getEntryEvictionComparator(Builder param) {
            return param.entryEvictionComparator;
        }

        public static DiskTrimmableRegistry getDiskTrimmableRegistry(Builder param) {
            return param.diskTrimmableRegistry;
        }

        public static boolean isExternalCreationEnabled(Builder param) {
            return param.externalCreationEnabled;
        }

        /**
         * Each call builds a new config from the builder's current fields.
         */
        public DiskCacheConfig build() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? new DiskCacheConfig(this) : (DiskCacheConfig) invokeV.objValue;
        }
    }
}
