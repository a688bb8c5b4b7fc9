/*
 * Runnable that restarts a mini app inside an embed view. It clears the global Swan app state,
 * then asks the captured SwanAppEmbedView to load the captured launch info, turned into a Bundle,
 * into the error fragment's activity. The view and the launch info are fixed at construction. The
 * fragment's mActivity is read only when run executes.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$10 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;
    public SwanAppEmbedView val$swanAppEmbedView;
    public SwanAppLaunchInfo val$swanAppLaunchInfo;

    public SwanAppErrorFragment$10(SwanAppErrorFragment swanAppErrorFragment, SwanAppEmbedView swanAppEmbedView, SwanAppLaunchInfo swanAppLaunchInfo) {
        // If the static $ic hook is set and reports bit 1 in context.flag, it performs the
        // construction and the three fields below stay unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment, swanAppEmbedView, swanAppLaunchInfo};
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
        this.val$swanAppEmbedView = swanAppEmbedView;
        this.val$swanAppLaunchInfo = swanAppLaunchInfo;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result replaces the whole run body.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The reset runs first, so loadApp only begins after the previous global app state has
        // been cleared.
        Swan.get().resetSwanApp();
        // toBundle is called on val$swanAppLaunchInfo directly, so the creator must supply
        // non-null launch info; a null one throws here.
        this.val$swanAppEmbedView.loadApp(this.val$swanAppLaunchInfo.toBundle(), this.this$0.mActivity);
    }
}
