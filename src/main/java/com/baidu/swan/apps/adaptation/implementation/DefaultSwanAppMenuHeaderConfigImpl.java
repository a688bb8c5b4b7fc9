/*
 * Answers whether the menu header may open the about page, defaulting to `true` unless the static
 * `$ic` is set and returns a non-null result, whose boolean is then used. Apart from an optional
 * hand-off to `$ic`, which may run the body and return early, the constructor does no work of its
 * own.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppMenuHeaderConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanAppMenuHeaderConfigImpl implements ISwanAppMenuHeaderConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppMenuHeaderConfigImpl() {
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
    public boolean canOpenAboutPage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // A null result from `$ic` also lands here.
        return true;
    }
}
