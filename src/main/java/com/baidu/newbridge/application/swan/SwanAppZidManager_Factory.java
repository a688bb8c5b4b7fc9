/*
 * Returns a single shared SwanAppZidManager from get(), building it on the first call under a lock
 * on the factory class. An interceptor that returns a result for get() bypasses the cache
 * entirely, and the object it supplies is not saved.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppZidManager_Factory {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    /**
     * volatile makes the reference safe to read outside the synchronized block once another thread
     * has published it.
     */
    public static volatile SwanAppZidManager instance = null;
    public transient FieldHolder $fh;

    /**
     * Private constructor; get() is the only entry point.
     */
    private SwanAppZidManager_Factory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    public static SwanAppZidManager get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Null receiver because get is static; id 65537 identifies it.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (SwanAppZidManager) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (SwanAppZidManager_Factory.class) {
                // Checked again inside the lock so that two racing first callers end up sharing
                // one instance.
                if (instance == null) {
                    instance = new SwanAppZidManager();
                }
            }
        }
        return instance;
    }
}
