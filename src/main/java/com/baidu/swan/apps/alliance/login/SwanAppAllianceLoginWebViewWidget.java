/*
 * An H5 widget subclass that passes each received login request to AllianceLoginRuntime before the
 * parent's handling, and names its frame with a fixed string. The public constructor first asks
 * the interceptor, through a static helper, whether to take over construction. If it does, the
 * parent receives the context stored in the init context, and the interceptor then runs the
 * constructor body with this widget.
 */
package com.baidu.swan.apps.alliance.login;

import android.content.Context;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.alliance.login.ioc.AllianceLoginRuntime;
import com.baidu.swan.apps.view.SwanAppSimpleH5Widget;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAllianceLoginWebViewWidget extends SwanAppSimpleH5Widget {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwanAppAllianceLoginWebViewWidget(Context context) {
        // The helper runs as an argument of this(...), which lets the interceptor be consulted
        // before the superclass constructor runs; Java allows no statements before that call.
        this(context, $ic, createInitContext($ic, context));
    }

    private SwanAppAllianceLoginWebViewWidget(Context context, Interceptable interceptable, InitContext initContext) {
        // When intercepted, the context comes from callArgs rather than the parameter, so the
        // interceptor decides which context the parent receives.
        super(initContext != null ? (Context) initContext.callArgs[0] : context);
        if (initContext != null) {
            initContext.thisArg = this;
            interceptable.invokeInitBody(65536, initContext);
        }
    }

    // Returns the init context when the interceptor takes over construction, otherwise null
    private static InitContext createInitContext(Interceptable interceptable, Context context) {
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                return initContext;
            }
        }
        return null;
    }

    @Override
    public void handleReceivedLoginRequest(BdSailorWebView webView, String str, String str2, String str3) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048577, this, webView, str, str2, str3) == null) {
            // The runtime handles the request first, and the parent's default handling runs only
            // after it has returned.
            AllianceLoginRuntime.INSTANCE.handleReceivedLoginRequest(webView, str, str2, str3);
            super.handleReceivedLoginRequest(webView, str, str2, str3);
        }
    }

    @Override
    public String getFrameName() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // This fixed name is returned whenever the interceptor supplies no result.
        return invokeV != null ? (String) invokeV.objValue : "swan_app_alliance_login_widget";
    }
}
