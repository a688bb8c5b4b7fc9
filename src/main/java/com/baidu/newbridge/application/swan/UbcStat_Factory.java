/*
 * Hands out one lazily created UbcStat from get(), using double-checked locking on the factory's
 * class object. An interceptor result for get() is returned in place of the cache and is not
 * stored.
 */
package com.baidu.newbridge.application.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UbcStat_Factory {
    // Titan hotfix hook: an installed patch may take over any method of this class.
    public static Interceptable $ic;
    /**
     * volatile so that the first, unlocked null check in get() can trust any non-null reference it
     * reads.
     */
    public static volatile UbcStat instance = null;
    public transient FieldHolder $fh;

    /**
     * Private; the factory exists only for its static get().
     */
    private UbcStat_Factory() {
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

    public static UbcStat get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Static method, so the receiver is null and the id is 65537.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (UbcStat) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (UbcStat_Factory.class) {
                if (instance == null) {
                    // Built only after the second null check, which runs while holding the lock,
                    // so concurrent first calls create a single UbcStat.
                    instance = new UbcStat();
                }
            }
        }
        return instance;
    }
}
