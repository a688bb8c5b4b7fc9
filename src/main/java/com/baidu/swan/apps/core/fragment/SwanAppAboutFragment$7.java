/*
 * A click listener on the about fragment that starts publishing trace data and reports the
 * outcome. A click hands a new callback to the TraceDataManager singleton. Control then runs from
 * onClick to publishTraceData, then to the callback's onCompletion, then to runOnUiThread, and
 * finally to the dialog's run.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.swan.apps.performance.TraceDataManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$7 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The enclosing fragment. Its mActivity is read here and, through this link, by the callback
     * and the dialog.
     */
    public SwanAppAboutFragment this$0;

    public SwanAppAboutFragment$7(SwanAppAboutFragment aboutFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = aboutFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = aboutFragment;
    }

    @Override
    public void onClick(View view2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
            // Without an activity nothing is published, because the later dialog would have no
            // activity to be shown on.
            if (this.this$0.mActivity == null) {
                return;
            }
            TraceDataManager.getInstance().publishTraceData(new SwanAppAboutFragment$7$1(this));
        }
    }
}
