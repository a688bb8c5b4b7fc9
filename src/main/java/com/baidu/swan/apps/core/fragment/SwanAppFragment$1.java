/*
 * Runnable that registers the owning fragment as opened once it runs. It first stores the
 * page-history runtime on the fragment as mPageHistory. It then reports the fragment id, current
 * page params and container context to that history, sets up the custom menu item, and tells the
 * reported-history runtime the page was opened. Last, it asks the guide helper to check whether to
 * show its guide for this fragment.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.api.module.baijiahao.BaijiahaoGuideViewHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$1 implements Runnable {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning fragment whose fields the run method reads and writes; only the constructor's
     * fallthrough path assigns it.
     */
    public SwanAppFragment this$0;

    /**
     * When an interceptor is set and context.flag has bit 1 set, the interceptor runs the
     * constructor body and returns early, so this$0 stays unassigned here.
     */
    public SwanAppFragment$1(SwanAppFragment swanAppFragment) {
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
        // The default body runs only when no interceptor is set or invokeV returns null; a
        // non-null result means the call was handled and the body is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Stored on the fragment before use, so later readers of mPageHistory, such as the
            // page-update runnable, see this same object.
            this.this$0.mPageHistory = SwanAppRuntime.getPageHistoryRuntime();
            // The container must already have a view context here, since getContext is called on
            // mPageContainer directly.
            this.this$0.mPageHistory.onFragmentOpened(this.this$0.fragmentId, this.this$0.mCurPageParams, this.this$0.mPageContainer.getContext());
            SwanAppUtils.initCustomMenuItem();
            SwanAppRuntime.getPageHistoryReportedRuntime().onFragmentOpened(this.this$0.mCurPageParams);
            BaijiahaoGuideViewHelper.checkAndShowBaijiahaoGuide(this.this$0);
        }
    }
}
