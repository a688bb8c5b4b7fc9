/*
 * Runnable that refreshes the owning fragment's page history with its id and current page params.
 * It updates the stored history entry when a history runtime is present, then reports the page as
 * opened to the reported-history runtime.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$5 implements Runnable {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppFragment this$0;

    public SwanAppFragment$5(SwanAppFragment swanAppFragment) {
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
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor's invokeV skips both history calls.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // mPageHistory stays null until the fragment-open runnable has stored it; the update
            // is then skipped, yet the reported-history call below still runs.
            if (this.this$0.mPageHistory != null) {
                this.this$0.mPageHistory.updateFragmentPage(this.this$0.fragmentId, this.this$0.mCurPageParams);
            }
            SwanAppRuntime.getPageHistoryReportedRuntime().onFragmentOpened(this.this$0.mCurPageParams);
        }
    }
}
