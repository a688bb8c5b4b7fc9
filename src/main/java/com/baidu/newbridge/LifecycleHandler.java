/*
 * Lifecycle callbacks with empty default behaviour. onStart, onStop and onDestroy each only offer
 * the call to the static interceptor $ic, so they do something only when an interceptor is
 * installed.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class LifecycleHandler implements LifecycleCallbacks {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When bit 1 of the init flag is set, invokeInitBody runs the constructor body instead and the
     * constructor returns.
     */
    public LifecycleHandler() {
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

    /**
     * The three callbacks share one shape and differ only in the id passed to invokeV. The null
     * check on the result leads to the same empty exit either way.
     */
    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            return;
        }
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }

}
