/*
 * Placeholder for opening a message-settings screen: openMessageSettingActivity does nothing
 * unless the static $ic interceptor handles it.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.ioc.interfaces.IOpenMessageSettingActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DefaultOpenSettingActivity implements IOpenMessageSettingActivity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultOpenSettingActivity() {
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
    public void openMessageSettingActivity(long callBackId) {
        Interceptable interceptable = $ic;
        // Whether or not the interceptor handles the call, the method ends here. The default path
        // ignores callBackId and invokes no callback, so nothing answers that id.
        if (interceptable == null || interceptable.invokeJ(1048576, this, callBackId) == null) {
            return;
        }
    }
}
