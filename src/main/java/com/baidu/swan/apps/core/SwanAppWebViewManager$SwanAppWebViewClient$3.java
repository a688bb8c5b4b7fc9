/*
 * Applies the user's answer from the HTTP authentication dialog to a pending HttpAuthHandler. The
 * constructor captures the client, web view, host, realm and handler. Confirming first records the
 * credentials on the web view for that host and realm and then proceeds with them, while
 * cancelling aborts the request. Both methods let the $ic interceptor take the call first and run
 * their default body only when no interceptor is set or it returns null.
 */
package com.baidu.swan.apps.core;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.handler.SwanAppPageDialogsHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.sdk.HttpAuthHandler;

public class SwanAppWebViewManager$SwanAppWebViewClient$3
        implements SwanAppPageDialogsHandler.OnAuthDialogClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewManager.SwanAppWebViewClient client;
    public BdSailorWebView view;
    public String host;
    public String realm;
    public HttpAuthHandler handler;

    public SwanAppWebViewManager$SwanAppWebViewClient$3(SwanAppWebViewManager.SwanAppWebViewClient client, BdSailorWebView webView, String host, String realm, HttpAuthHandler handler) {
        super();
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = client;
            args[1] = webView;
            args[2] = host;
            args[3] = realm;
            args[4] = handler;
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
        this.view = webView;
        this.host = host;
        this.realm = realm;
        this.handler = handler;
    }

    @Override
    public void onAuthConfirm(String userName, String password) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, userName, password) == null) {
            // A null view only skips saving the credentials, and the request below still proceeds
            // with them.
            if(this.view != null) {
                // The credentials are stored under the same host and realm that the challenge
                // carried, and this happens before proceed is called.
                this.view.setHttpAuthUsernamePassword(this.host, this.realm, userName, password);
            }

            this.handler.proceed(userName, password);
        }
    }

    @Override
    public void onAuthCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Cancelling does not touch the view and does not store any credentials; it only
            // aborts the pending request.
            this.handler.cancel();
        }
    }
}
