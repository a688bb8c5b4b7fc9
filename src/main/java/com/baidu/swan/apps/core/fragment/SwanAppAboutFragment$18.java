/*
 * Handles developer authentication for the debug console. A failed check shows the
 * authentication-failed dialog with the returned message. A passed check toggles the console at
 * once if it is already enabled. Otherwise it first loads the console resources and leaves the
 * toggle to SwanAppAboutFragment$18$1.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.console.ConsoleController;
import com.baidu.swan.apps.core.console.DeveloperAuthenticateHelper;
import com.baidu.swan.apps.ioc.SwanGameRuntime;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$18 implements DeveloperAuthenticateHelper.AuthenticateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;

    public SwanAppAboutFragment$18(SwanAppAboutFragment swanAppAboutFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = swanAppAboutFragment;
    }

    @Override
    public void onAuthenticateResult(boolean z, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, z, str) == null) {
            if (!z) {
                DeveloperAuthenticateHelper.showAuthenticateFailDialog(this.this$0.mActivity, str);
            } else if (ConsoleController.isConsoleEnabled()) {
                ConsoleController.toggleConsole(this.this$0.mPageContainer.getContext());
            } else {
                // Whether loading succeeded is reported only to the callback, which does the
                // toggle, so this branch does not toggle anything itself.
                SwanGameRuntime.getSwanGameConsole().loadConsoleResource(new SwanAppAboutFragment$18$1(this));
            }
        }
    }
}
