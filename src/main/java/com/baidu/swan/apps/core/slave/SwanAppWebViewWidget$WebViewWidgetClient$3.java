/*
 * Handles back navigation while an error view is shown, holding the widget client and that error
 * view. Unlike the domain-error hook, it leaves the canGoBack answer unchanged. A back press hides
 * the error view, restores the widget as the web view's hook handler, and returns false.
 */
package com.baidu.swan.apps.core.slave;

import com.baidu.swan.apps.core.container.OnWebViewHookHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$3 implements OnWebViewHookHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget.WebViewWidgetClient this$1;
    public SwanAppWebViewWidget.WWWErrorView val$errorView;

    public SwanAppWebViewWidget$WebViewWidgetClient$3(SwanAppWebViewWidget.WebViewWidgetClient webViewWidgetClient, SwanAppWebViewWidget.WWWErrorView wWWErrorView) {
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

    /**
     * Returns false unless $ic supplies a result, whereas the domain-error hook returns its
     * keep-page flag here. The handler is replaced before returning, so it acts for one back
     * press.
     */
    @Override
    public boolean hookGoBack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        this.val$errorView.hideErrorView();
        ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0.getWebView().setOnWebViewHookHandler(((SwanAppWebViewWidget.WebViewWidgetClient) this.this$1).this$0);
        return false;
    }

    /**
     * Passes the web view's own answer through, so back availability follows the history as it is.
     */
    @Override
    public boolean hookCanGoBack(boolean canGoBack) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeZ = interceptable.invokeZ(1048576, this, canGoBack);
            if (invokeZ != null) {
                return invokeZ.booleanValue;
            }
        }
        return canGoBack;
    }
}
