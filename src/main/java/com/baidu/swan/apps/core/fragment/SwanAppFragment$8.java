/*
 * Runnable that turns off the owning fragment's floating back button setting and then applies the
 * custom navigation style with the arguments true and false.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$8 implements Runnable {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppFragment this$0;

    public SwanAppFragment$8(SwanAppFragment swanAppFragment) {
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
        // A non-null interceptor result from invokeV skips both steps.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Cleared first, so any read of mIsEnableFloatBackShow during the style call below
            // already sees false.
            this.this$0.mIsEnableFloatBackShow = false;
            this.this$0.setNaviStyleCustom(true, false);
        }
    }
}
