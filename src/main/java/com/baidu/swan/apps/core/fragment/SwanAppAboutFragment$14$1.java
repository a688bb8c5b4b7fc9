/*
 * Receives the result of the developer authentication started by SwanAppAboutFragment$14's click
 * handler. Success turns the switch on through the enclosing listener's switchAction. Failure
 * shows an authentication-failed dialog with the returned message.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.core.console.DeveloperAuthenticateHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$14$1 implements DeveloperAuthenticateHelper.AuthenticateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment$14 this$1;

    public SwanAppAboutFragment$14$1(SwanAppAboutFragment$14 swanAppAboutFragment$14) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment$14;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = swanAppAboutFragment$14;
    }

    @Override
    public void onAuthenticateResult(boolean z, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZL(1048576, this, z, str) == null) {
            // A successful check always enables the switch by passing true, whatever the state was
            // before.
            if (z) {
                this.this$1.val$switchAction.run(true);
            } else if (this.this$1.this$0.mActivity != null && !this.this$1.this$0.mActivity.isDestroyed()) {
                DeveloperAuthenticateHelper.showAuthenticateFailDialog(this.this$1.this$0.mActivity, R.string.swan_offline_perf_tool_tip, str);
            }
        }
    }
}
