/*
 * Runnable posted by the web-degrade click listener SwanAppErrorFragment$3 for the embed case. It
 * resets the Swan app state and reloads the app in the captured embed view. It reads the launch
 * info and the fragment's activity through the outer listener, this$1, when it runs.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$3$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment$3 this$1;
    public SwanAppEmbedView val$swanAppEmbedView;

    public SwanAppErrorFragment$3$1(SwanAppErrorFragment$3 swanAppErrorFragment$3, SwanAppEmbedView swanAppEmbedView) {
        // If the static $ic hook is set and returns bit 1 in context.flag, it runs the
        // construction and this$1 and val$swanAppEmbedView stay unset.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment$3, swanAppEmbedView};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$1 = swanAppErrorFragment$3;
        this.val$swanAppEmbedView = swanAppEmbedView;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result stands for the whole run body.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Swan.get().resetSwanApp();
        // Unlike the other reload runnables, this one handles missing launch info. When
        // this$1.val$swanAppLaunchInfo is null, loadApp receives a null bundle instead of the call
        // throwing.
        this.val$swanAppEmbedView.loadApp(this.this$1.val$swanAppLaunchInfo == null ? null : this.this$1.val$swanAppLaunchInfo.toBundle(), this.this$1.this$0.mActivity);
    }
}
