/*
 * A page-open report hook with no action of its own: `onFragmentOpened` forwards the page
 * parameters to the static `$ic` when it is set and otherwise returns at once. The constructor
 * likewise hands its body to `$ic` only when the init flag asks for it.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistoryReported;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanAppPageHistoryReported implements ISwanAppPageHistoryReported {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPageHistoryReported() {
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
    public void onFragmentOpened(SwanAppPageParam param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Any result from `$ic` is discarded.
            interceptable.invokeL(1048576, this, param);
        }
    }
}
