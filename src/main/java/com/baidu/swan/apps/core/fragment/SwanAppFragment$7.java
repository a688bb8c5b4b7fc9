/*
 * Scope-info callback that hides the owning fragment's floating back button only for a scope that
 * is present, not forbidden and has tipStatus equal to 1. Any other scope info leaves the button
 * as it is.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.ScopeInfo;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$7 implements TypedCallback<ScopeInfo> {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppFragment this$0;

    public SwanAppFragment$7(SwanAppFragment swanAppFragment) {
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
    public void onCallback(ScopeInfo scopeInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, scopeInfo) == null) {
            // The null check is tested first so the field reads after it cannot throw. Example:
            // forbidden false with tipStatus 0 returns early; forbidden false with tipStatus 1
            // hides the button; forbidden true returns whatever tipStatus is.
            if (scopeInfo == null || scopeInfo.forbidden || scopeInfo.tipStatus != 1) {
                return;
            }
            this.this$0.hideFloatBackButtonOnUiThread();
        }
    }
}
