/*
 * Handles back navigation on the web view while the domain error view is shown. The runnable that
 * found the blocked url installs this handler and passes it the keep-page flag it computed. The
 * handler uses that flag both to say whether back is possible and as the result of a back press. A
 * back press hides the domain error view and sets the widget itself as the web view's hook handler
 * again, so later hooks go to the widget instead of this object.
 */
package com.baidu.swan.apps.core.slave;

import com.baidu.swan.apps.core.container.OnWebViewHookHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppWebViewWidget$WebViewWidgetClient$1$1$1 implements OnWebViewHookHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppWebViewWidget$WebViewWidgetClient$1$1 this$3;
    public boolean val$isKeepWebPage;

    /**
     * When $ic is set and its init call sets bit 1 of the flag, the init body runs through $ic and
     * returns before the two fields below are assigned.
     */
    public SwanAppWebViewWidget$WebViewWidgetClient$1$1$1(SwanAppWebViewWidget$WebViewWidgetClient$1$1 parentRunnable, boolean isKeepWebPage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            initContext.initArgs = objArr;
            objArr[0] = parentRunnable;
            objArr[1] = isKeepWebPage;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$3 = parentRunnable;
        this.val$isKeepWebPage = isKeepWebPage;
    }

    /**
     * Ignores canGoBack and reports the keep-page flag, so back is offered only when the failed
     * url had history entries before it and the current index had reached it.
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
        return this.val$isKeepWebPage;
    }

    /**
     * On a back press, hides the error overlay and then hands hook handling back to the widget. It
     * returns the same keep-page flag as hookCanGoBack unless $ic supplies a result.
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
        ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$3.this$2.this$1).this$0.getDomainErrorView().hideErrorView();
        ((SwanAppWebViewWidget.WebViewWidgetClient) this.this$3.this$2.this$1).this$0.getWebView().setOnWebViewHookHandler(((SwanAppWebViewWidget.WebViewWidgetClient) this.this$3.this$2.this$1).this$0);
        return this.val$isKeepWebPage;
    }
}
