/*
 * Lets a splash component receive a SwanHomeScreenLaunchHelper, with EMPTY as a shared
 * implementation. Impl.setSwanHelper passes the helper to the interceptor in $ic when one is set.
 * Otherwise it drops the helper, so EMPTY keeps no state.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.swan.apps.util.SwanHomeScreenLaunchHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface ISplashSwanIOC {
    /**
     * Created when the interface initializes; callers can hold it in place of null when no other
     * implementation is supplied.
     */
    ISplashSwanIOC EMPTY = new Impl();

    void setSwanHelper(SwanHomeScreenLaunchHelper swanHomeScreenLaunchHelper);

    class Impl implements ISplashSwanIOC {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Impl() {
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

        @Override
        public void setSwanHelper(SwanHomeScreenLaunchHelper swanHomeScreenLaunchHelper) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // Void call: any InterceptResult is discarded, and with $ic null the helper is
                // simply dropped.
                interceptable.invokeL(1048576, this, swanHomeScreenLaunchHelper);
            }
        }
    }
}
