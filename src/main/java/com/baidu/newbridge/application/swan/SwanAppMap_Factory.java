/*
 * Lazily creates and caches the single SwanAppMap returned by get(), using double-checked locking
 * on the factory's class object. An installed interceptor can answer get() with its own object;
 * that object is returned directly and is never stored in instance.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppMap_Factory {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    /**
     * volatile so that a thread which sees a non-null value at the unlocked first check also sees
     * a fully constructed SwanAppMap.
     */
    public static volatile SwanAppMap instance = null;
    public transient FieldHolder $fh;

    /**
     * Private; the class is used only through its static get().
     */
    private SwanAppMap_Factory() {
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

    public static SwanAppMap get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // get is static, so the interceptor call passes null as the receiver along with id
            // 65537.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (SwanAppMap) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (SwanAppMap_Factory.class) {
                // The second check inside the lock keeps two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new SwanAppMap();
                }
            }
        }
        return instance;
    }
}
