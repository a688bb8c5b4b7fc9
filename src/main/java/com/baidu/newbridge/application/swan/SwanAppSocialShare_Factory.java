/*
 * Lazily builds and caches the single SwanAppSocialShare behind get(), using double-checked
 * locking on the factory class. A non-null interceptor result for get() is cast and returned as
 * is, so it can differ from the cached instance.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppSocialShare_Factory {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    /**
     * volatile, as the first null check in get() reads it without holding the lock.
     */
    public static volatile SwanAppSocialShare instance = null;
    public transient FieldHolder $fh;

    /**
     * Private; nothing outside the class can create a factory object.
     */
    private SwanAppSocialShare_Factory() {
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

    public static SwanAppSocialShare get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 65537 and a null receiver, since get is static.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (SwanAppSocialShare) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (SwanAppSocialShare_Factory.class) {
                // The inner null check prevents a second construction when two callers both passed
                // the outer check before either took the lock.
                if (instance == null) {
                    instance = new SwanAppSocialShare();
                }
            }
        }
        return instance;
    }
}
