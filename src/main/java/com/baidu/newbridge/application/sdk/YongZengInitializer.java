/*
 * Registers UBC tracking details at startup by calling UBCUtils.deviceInfo and then
 * UBCUtils.registerConfig, in that order. There is no process check, and the passed context is not
 * used. As in the other initializers, the static $ic interceptable can supply the constructor body
 * or the dependency list, or take over initSdk by returning non-null.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.newbridge.utils.tracking.UBCUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class YongZengInitializer extends Initializer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public YongZengInitializer() {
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
        // The context is only forwarded to the interceptor; the fallback body never reads it.
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            UBCUtils.deviceInfo();
            UBCUtils.registerConfig();
        }
    }
}
