/*
 * Global-layout listener that asks the owning fragment to recompute the subject code layout
 * position each time the view tree it is registered on finishes a layout pass. Like the other
 * callbacks here, it first offers each call to the Interceptable in $ic when one is set.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.ViewTreeObserver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$11 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;

    public SwanAppAboutFragment$11(SwanAppAboutFragment swanAppAboutFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = swanAppAboutFragment;
    }

    @Override
    public void onGlobalLayout() {
        Interceptable interceptable = $ic;
        // A null result from invokeV means $ic did not handle the call, so the fragment update
        // runs; a non-null result skips the update.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$0.updateSubjectCodeLayoutPosition();
        }
    }
}
