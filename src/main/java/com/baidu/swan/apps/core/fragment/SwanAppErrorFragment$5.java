/*
 * Click handler for the error page's reload button. It writes a log line under the
 * SwanAppErrorFragment tag, then hands the launch info captured at construction to the fragment's
 * relaunch method.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$5 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;
    public SwanAppLaunchInfo val$swanAppLaunchInfo;

    public SwanAppErrorFragment$5(SwanAppErrorFragment swanAppErrorFragment, SwanAppLaunchInfo swanAppLaunchInfo) {
        // If the static $ic hook is set and reports bit 1 in context.flag, it performs
        // construction and this$0 and val$swanAppLaunchInfo are left unset.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment, swanAppLaunchInfo};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppErrorFragment;
        this.val$swanAppLaunchInfo = swanAppLaunchInfo;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null hook result means the click was handled there, so neither the log nor
        // relaunch runs.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        SwanAppLog.logToFile("SwanAppErrorFragment", "在错误页 点击按钮-重新加载");
        // The launch info is passed as captured, with no null check in this listener.
        this.this$0.relaunch(this.val$swanAppLaunchInfo);
    }
}
