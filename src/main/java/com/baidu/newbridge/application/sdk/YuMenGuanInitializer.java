/*
 * Starts the Entrance SDK from com.baidu.abymg. initSdk calls Entrance.init with the context and
 * an app key, then Entrance.initTouch with the same context, without any process check. As in the
 * other initializers, a non-null result from the static $ic interceptable replaces the constructor
 * body, the dependency list or the init call.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.abymg.Entrance;
import com.baidu.crm.startmanager.Initializer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class YuMenGuanInitializer extends Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public YuMenGuanInitializer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns null unless the interceptor supplies a result.
        if (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) {
            return null;
        }
        return (List) result.objValue;
    }

    @Override
    public void initSdk(Context context) {
        Interceptable interceptable = $ic;
        // Both Entrance calls run only when the interceptor is absent or returns null from
        // invokeL.
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            Entrance.init(context, "YOUR_APP_KEY");
            Entrance.initTouch(context);
        }
    }
}
