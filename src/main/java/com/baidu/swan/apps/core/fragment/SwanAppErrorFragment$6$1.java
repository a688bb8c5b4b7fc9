/*
 * Runnable posted by the open-H5 listener SwanAppErrorFragment$6 for the embed case. It shows a
 * SwanAppWebViewFragment for the error fragment's mURL as the embed view's error page. The URL is
 * read through this$1.this$0 when run executes, not when the runnable is created.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$6$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment$6 this$1;
    public SwanAppEmbedView val$swanAppEmbedView;

    public SwanAppErrorFragment$6$1(SwanAppErrorFragment$6 swanAppErrorFragment$6, SwanAppEmbedView swanAppEmbedView) {
        // With the static $ic hook set and bit 1 of context.flag reported, the hook constructs the
        // object and this$1 and val$swanAppEmbedView stay unassigned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment$6, swanAppEmbedView};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$1 = swanAppErrorFragment$6;
        this.val$swanAppEmbedView = swanAppEmbedView;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null hook result replaces the body below.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // The fragment is built with the domain check turned off and obtained for the EMBED
        // container type, then passed to showErrorPage instead of being launched through a
        // fragment manager.
        this.val$swanAppEmbedView.showErrorPage(SwanAppWebViewFragment.launcher(this.this$1.this$0.mURL).checkDomain(false).obtainLaunchFragment(PageContainerType.EMBED));
    }
}
