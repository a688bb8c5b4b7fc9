/*
 * Web-view widget listener that overrides only onReceivedTitle of the default listener and passes
 * each received title to the owning fragment's action bar. Every other callback keeps the
 * behaviour inherited from DefaultWebViewWidgetListener.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.core.listener.DefaultWebViewWidgetListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$11 extends DefaultWebViewWidgetListener {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment whose action bar shows the titles received by this listener.
     */
    public SwanAppFragment this$0;

    public SwanAppFragment$11(SwanAppFragment swanAppFragment) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = swanAppFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppFragment;
    }

    @Override
    public void onReceivedTitle(String title) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the body; otherwise the title, including null or
        // empty, goes through unchanged and setActionbarTitle decides how to show it.
        if (interceptable == null || interceptable.invokeL(1048576, this, title) == null) {
            this.this$0.setActionbarTitle(title);
        }
    }
}
