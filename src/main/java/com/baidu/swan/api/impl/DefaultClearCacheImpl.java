/*
 * Supplies a fallback cache-clearing implementation with no behaviour of its own: each method
 * reads the static $ic interceptor and, when it is set, forwards the call to it with the method's
 * own integer id and this instance. Methods that return values take the matching field of the
 * returned InterceptResult and fall back to 0, false or an empty string when $ic is null or
 * returns null. With $ic unset, the class reports no cache size, clears nothing and describes
 * itself with empty text.
 */
package com.baidu.swan.api.impl;

import com.baidu.swan.api.interfaces.ISwanAppClearCache;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultClearCacheImpl implements ISwanAppClearCache {
    /**
     * Shared by all instances. Each method copies it into a local first, so a single call uses one
     * interceptor even if the field is reassigned partway through.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction is a two-step handshake with $ic. invokeUnInit fills a fresh InitContext, and
     * only if bit 1 of its flag is set does this instance become thisArg before invokeInitBody
     * runs. With $ic null the constructor does nothing.
     */
    public DefaultClearCacheImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int unusedFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    @Override
    public long calculateCacheSize() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // A null result, including the case where $ic is null, yields 0L, so callers see an empty
        // cache.
        return invokeV != null ? invokeV.longValue : 0L;
    }

    @Override
    public void clearCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048577, this);
        }
    }

    @Override
    public String getCacheDesc() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048578, this) : null;
        return invokeV != null ? (String) invokeV.objValue : "";
    }

    @Override
    public String getDisplayName() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048579, this) : null;
        return invokeV != null ? (String) invokeV.objValue : "";
    }

    @Override
    public boolean isCalculateCacheSize() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048580, this) : null;
        // With no interceptor answer this reports false, the same fallback isDefaultSelected uses.
        return invokeV != null ? invokeV.booleanValue : false;
    }

    @Override
    public boolean isDefaultSelected() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048581, this) : null;
        return invokeV != null ? invokeV.booleanValue : false;
    }

    @Override
    public void performDiskUsageLevelChanged(int oldLevel, int newLevel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both level ints are forwarded unchanged. With $ic unset, a disk-usage change is
            // ignored.
            interceptable.invokeII(1048582, this, oldLevel, newLevel);
        }
    }
}
