/*
 * Listens for the user's choice in the SSL error dialog and applies it to the pending
 * SslErrorHandler of the page. The constructor captures the client, handler, web view and error so
 * that each choice can act on the same request later. Continuing lets the load go on despite the
 * error, rejecting cancels it, and asking again re-runs the client's SSL error handling with the
 * same arguments. Each method defers to the $ic interceptor first and runs its default body only
 * when no interceptor is set or it returns null.
 */
package com.baidu.swan.apps.core;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.handler.SwanAppPageDialogsHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewManager$SwanAppWebViewClient$2
        implements SwanAppPageDialogsHandler.OnSslErrorDialogClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewManager.SwanAppWebViewClient client;
    public SslErrorHandler handler;
    public BdSailorWebView view;
    public SslError error;

    public SwanAppWebViewManager$SwanAppWebViewClient$2(SwanAppWebViewManager.SwanAppWebViewClient client, SslErrorHandler handler, BdSailorWebView webView, SslError error) {
        super();
        // Titan hotfix hook: an installed patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = client;
            args[1] = handler;
            args[2] = webView;
            args[3] = error;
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
        this.handler = handler;
        this.view = webView;
        this.error = error;
    }

    @Override
    public void onContinue() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // proceed and cancel are the two outcomes of an SslErrorHandler, and each of
            // onContinue and onReject applies exactly one of them.
            this.handler.proceed();
        }
    }

    @Override
    public void onAskAgain() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Nothing is settled here: the captured view, handler and error go back to the
            // client's onReceivedSslError unchanged.
            this.client.onReceivedSslError(this.view, this.handler, this.error);
        }
    }

    @Override
    public void onReject() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            this.handler.cancel();
        }
    }
}
