/*
 * Handles a click that retries the page shown behind the error view. It reloads only when the
 * network is connected and, if the widget asks for domain checking, only when the current url
 * passes that check. After starting the reload it hides the error view. It also sets the widget
 * back as the web view's hook handler, which ends any back handling installed for the error.
 */
package com.baidu.swan.apps.core.slave;

import android.view.View;

import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.safe.webview.WebSafeCheckers;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget.WebViewWidgetClient this$1;
    public SwanAppWebViewWidget.WWWErrorView val$errorView;

    public SwanAppWebViewWidget$WebViewWidgetClient$2(SwanAppWebViewWidget.WebViewWidgetClient webViewWidgetClient, SwanAppWebViewWidget.WWWErrorView wWWErrorView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            initContext.initArgs = objArr;
            objArr[0] = webViewWidgetClient;
            objArr[1] = wWWErrorView;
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
        this.val$errorView = wWWErrorView;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Without a connection the click is ignored and the error view stays shown.
            if (!SwanAppNetworkUtils.isNetworkConnected(((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.getWebView().getContext())) {
                return;
            }
            // When domain checking is on, a url that fails the check is not reloaded, so the click
            // leaves everything as it was.
            if (((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.shouldCheckWebDomain() && !WebSafeCheckers.checkWebDomain(((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.getWebView().getUrl())) {
                return;
            }
            ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.getWebView().reload();
            // The error view and the hook handler are reset together, so back presses go to the
            // widget again once the page is reloading.
            this.val$errorView.hideErrorView();
            ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.getWebView().setOnWebViewHookHandler(((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0);
        }
    }
}
