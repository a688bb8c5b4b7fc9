/*
 * Receives the result of an authorization request tied to one set of WWWParams. On success it runs
 * the injection for those params through the widget client. Otherwise it reports error 10005 under
 * the name "injection", using the localized auth-failed message, through sendWebViewErrMsg.
 */
package com.baidu.swan.apps.core.slave;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$4 implements TypedCallback<TaskResult<Authorize.Result>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget.WebViewWidgetClient this$1;
    public WWWParams val$wwwParams;

    /**
     * The params stored here are the same object used by both branches of onCallback.
     */
    public SwanAppWebViewWidget$WebViewWidgetClient$4(SwanAppWebViewWidget.WebViewWidgetClient webViewWidgetClient, WWWParams wwwParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            initContext.initArgs = objArr;
            objArr[0] = webViewWidgetClient;
            objArr[1] = wwwParams;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$1 = webViewWidgetClient;
        this.val$wwwParams = wwwParams;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // Any result that OAuthUtils.isAuthorizeOk rejects takes the error branch, and no
            // injection runs for those params then.
            if (OAuthUtils.isAuthorizeOk(result)) {
                this.this$1.executeInjection(this.val$wwwParams);
            } else {
                SwanAppWebViewWidget.sendWebViewErrMsg(this.val$wwwParams, "injection", 10005, AppRuntime.getAppContext().getString(R.string.swan_app_js_auth_failed));
            }
        }
    }
}
