/*
 * Lazily creates and hands out one shared SwanApiMessageImpl, using double-checked locking on the
 * class object. As in the implementation class, the $ic hook is consulted first and can supply the
 * return value instead.
 */
package com.baidu.swan.apps.ioc.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanApiMessageImpl_Factory {
    public static Interceptable $ic;
    /**
     * Declared volatile so that a thread reading instance outside the lock sees a fully
     * constructed object.
     */
    public static volatile SwanApiMessageImpl instance;
    public transient FieldHolder $fh;

    private SwanApiMessageImpl_Factory() {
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

    public static SwanApiMessageImpl get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook returns a result, its objValue is cast and returned, and the cached
            // instance is neither created nor read.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (SwanApiMessageImpl) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (SwanApiMessageImpl_Factory.class) {
                // This second null check, made under the lock, stops two threads that both saw
                // null from each creating an instance.
                if (instance == null) {
                    instance = new SwanApiMessageImpl();
                }
            }
        }
        return instance;
    }
}
