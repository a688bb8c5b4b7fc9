/*
 * Keeps two maps from CacheKey3 to resource objects, one for active entries and one for cached
 * entries, and picks between them by a boolean. get2 reads from the map the caller chooses, while
 * put2 and remove choose the map from the resource's own p() flag, so a resource is stored and
 * removed in the map that matches that flag. When the static Interceptable $ic is set, each method
 * first offers the call to it: the constructor skips its own body when the returned flag has bit 1
 * set, and the other methods skip theirs when it returns a non-null result.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

public final class ActiveResources {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map<CacheKey3, com.bumptech.glide.load.engine.g<?>> activeResources;
    public Map<CacheKey3, com.bumptech.glide.load.engine.g<?>> cachedResources;

    public ActiveResources() {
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
        // Both maps are created only on this path; when the interceptor takes over construction,
        // this body is skipped and the maps are not created here.
        this.cachedResources = new HashMap();
        this.activeResources = new HashMap();
    }

    public com.bumptech.glide.load.engine.g<?> get2(CacheKey3 key, boolean active) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLZ(1048576, this, key, active);
            if (result != null) {
                return (com.bumptech.glide.load.engine.g) result.objValue;
            }
        }
        // Returns null when the chosen map holds no entry for key.
        return (com.bumptech.glide.load.engine.g) getResourceMap(active).get(key);
    }

    public final Map<CacheKey3, com.bumptech.glide.load.engine.g<?>> getResourceMap(boolean active) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048577, this, active);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // true selects activeResources and false selects cachedResources.
        return (Map) (active ? this.activeResources : this.cachedResources);
    }

    public void put2(CacheKey3 key, com.bumptech.glide.load.engine.g<?> resource) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, key, resource) == null) {
            // The map is chosen by the resource's p() flag, so resource must be non-null; a second
            // put with the same key into the same map replaces the earlier resource.
            getResourceMap(resource.p()).put(key, resource);
        }
    }

    public void remove(CacheKey3 key, com.bumptech.glide.load.engine.g<?> resource) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048579, this, key, resource) == null) {
            Map map = getResourceMap(resource.p());
            // Removes only when the stored value equals the given resource, so an older resource
            // cannot evict a different one that was later put under the same key.
            if (resource.equals(map.get(key))) {
                map.remove(key);
            }
        }
    }
}
