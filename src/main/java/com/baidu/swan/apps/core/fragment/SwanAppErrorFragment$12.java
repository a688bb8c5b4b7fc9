/*
 * Runnable that reloads a mini app in an embed view. It resets the global Swan app state, then
 * loads the captured launch info, as a Bundle, through the captured SwanAppEmbedView into the
 * error fragment's current mActivity. Both captures come from the constructor. The activity is
 * read when run executes.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$12 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;
    public SwanAppLaunchInfo val$launcherInfo;
    public SwanAppEmbedView val$swanAppEmbedView;

    public SwanAppErrorFragment$12(SwanAppErrorFragment swanAppErrorFragment, SwanAppEmbedView swanAppEmbedView, SwanAppLaunchInfo swanAppLaunchInfo) {
        // When the static $ic hook is set and reports bit 1 in context.flag, it constructs the
        // object and the fields are left unassigned.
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
        // The constructor takes the embed view before the launch info; each field is assigned by
        // name, whatever order they are declared in.
        this.val$launcherInfo = swanAppLaunchInfo;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result means the hook has run in place of the body below.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Clearing the app state comes before loadApp, so the load starts from a reset runtime.
        // val$launcherInfo is used without a null check, so it must be non-null.
        Swan.get().resetSwanApp();
        this.val$swanAppEmbedView.loadApp(this.val$launcherInfo.toBundle(), this.this$0.mActivity);
    }
}
