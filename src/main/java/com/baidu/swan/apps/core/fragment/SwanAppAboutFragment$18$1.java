/*
 * Callback for the console resource load that SwanAppAboutFragment$18 requests when the console is
 * not yet enabled. A true result toggles the console using the fragment's page container context.
 * A false result shows the game console's load-failed dialog over the fragment's activity.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.console.ConsoleController;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$18$1 implements TypedCallback<Boolean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment$18 this$1;

    public SwanAppAboutFragment$18$1(SwanAppAboutFragment$18 swanAppAboutFragment$18) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment$18;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = swanAppAboutFragment$18;
    }

    @Override
    public void onCallback(Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bool) == null) {
            // bool is unboxed directly, so this callback needs a non-null Boolean; a null value
            // would throw a NullPointerException here.
            if (bool.booleanValue()) {
                // The toggle uses the page container's context rather than mActivity, so
                // mPageContainer has to still be set when the load reports back.
                ConsoleController.toggleConsole(this.this$1.this$0.mPageContainer.getContext());
            } else {
                SwanGameRuntime.getSwanGameConsole().showLoadFailedDialog(this.this$1.this$0.mActivity, null);
            }
        }
    }
}
