/*
 * Runnable that calls initSubjectIconPosition on its owning fragment when run. The constructor and
 * run each first offer the call to the Interceptable held in the static $ic field, if one is set.
 * The plain body runs only when $ic does not take over.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$10 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;

    public SwanAppAboutFragment$10(SwanAppAboutFragment swanAppAboutFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = swanAppAboutFragment;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of the flag is set, $ic runs the constructor body itself on thisArg, so
            // the local assignment of this$0 below is skipped.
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.this$0.initSubjectIconPosition();
        }
    }
}
