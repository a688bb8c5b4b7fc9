/*
 * Receives the result of an authorization request made for a page's geolocation prompt and passes
 * it to the web view manager. A successful result grants location for the captured origin, and any
 * other result rejects it once. The constructor captures the chrome client, the origin and the
 * platform callback so that onCallback can pass them on later. Each method first offers its work
 * to the static $ic interceptor and runs its own body only when none is set or the interceptor
 * returns null.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.GeolocationPermissions;

public class SwanAppWebViewManager$SwanAppWebChromeClient$7
        implements TypedCallback<TaskResult<Authorize.Result>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewManager.SwanAppWebChromeClient client;
    public String origin;
    public GeolocationPermissions.Callback callback;

    public SwanAppWebViewManager$SwanAppWebChromeClient$7(SwanAppWebViewManager.SwanAppWebChromeClient client, String origin, GeolocationPermissions.Callback callback) {
        super();
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        // When $ic is set and reports flag bit 1, the interceptor runs the constructor body
        // instead, and the method returns before the fields are assigned, so they stay null.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = client;
            args[1] = origin;
            args[2] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.client = client;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // OAuthUtils.isAuthorizeOk decides the branch, and both branches pass the same origin
            // and callback to the manager, so the platform callback reaches it on either path.
            if(OAuthUtils.isAuthorizeOk(result)) {
                this.client.manager.handleLocationAuthorized(this.origin, this.callback);
            } else {
                this.client.manager.rejectGeoLocationOnce(this.origin, this.callback);
            }
        }
    }
}
