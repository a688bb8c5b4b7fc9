/*
 * Keeps one shared SwanAppScanCode and creates it the first time get() is called, with a null
 * check outside and inside a lock on the factory class. If an interceptor returns a result for
 * get(), that object is handed back instead and the cached field stays as it was.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppScanCode_Factory {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    /**
     * Marked volatile so that the unlocked read in get() never sees a reference to a half-built
     * object.
     */
    public static volatile SwanAppScanCode instance = null;
    public transient FieldHolder $fh;

    /**
     * Private constructor; the factory is never instantiated and is reached only through get().
     */
    private SwanAppScanCode_Factory() {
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

    public static SwanAppScanCode get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A static call, so null stands in for this; id 65537 selects get.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (SwanAppScanCode) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (SwanAppScanCode_Factory.class) {
                // Re-checking under the lock means that, out of several threads that raced past
                // the first check, only one creates the instance.
                if (instance == null) {
                    instance = new SwanAppScanCode();
                }
            }
        }
        return instance;
    }
}
