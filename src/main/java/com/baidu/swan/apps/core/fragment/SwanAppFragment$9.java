/*
 * Scroll listener that feeds the new vertical scroll offset into the owning fragment's action bar
 * transparency update; horizontal offsets and previous positions are ignored.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.core.listener.IOnScrollChangedListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$9 implements IOnScrollChangedListener {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppFragment this$0;

    public SwanAppFragment$9(SwanAppFragment swanAppFragment) {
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
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        Interceptable interceptable = $ic;
        // The interceptor gets all four offsets through invokeIIII; only a null result lets the
        // default body run.
        if (interceptable == null || interceptable.invokeIIII(1048576, this, left, top, oldLeft, oldTop) == null) {
            // Only top is passed: scrolling from oldTop 0 to top 120 calls
            // updateBarTransparentDegree(120) whatever left and oldLeft are.
            this.this$0.updateBarTransparentDegree(top);
        }
    }
}
