/*
 * Authorization callback that hides the owning fragment's floating back button when OAuthUtils
 * reports the authorize task result as successful. Any other result leaves the button unchanged.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$6 implements TypedCallback<TaskResult<Authorize.Result>> {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment whose floating back button is hidden; assigned only when construction is not taken
     * over by an interceptor.
     */
    public SwanAppFragment this$0;

    public SwanAppFragment$6(SwanAppFragment swanAppFragment) {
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
    public void onCallback(TaskResult<Authorize.Result> taskResult) {
        Interceptable interceptable = $ic;
        // The body runs only if no interceptor is set or invokeL returns null for this result.
        if (interceptable == null || interceptable.invokeL(1048576, this, taskResult) == null) {
            // A failed or rejected authorization result falls through without any change to the
            // fragment.
            if (OAuthUtils.isAuthorizeOk(taskResult)) {
                this.this$0.hideFloatBackButtonOnUiThread();
            }
        }
    }
}
